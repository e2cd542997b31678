// Stand-in for the host (Minecraft 1.7.10 / Forge): the common part of chat components (siblings). Not part of the mod.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent {
    protected List<IChatComponent> field_150264_a = new ArrayList<IChatComponent>();

    @Override
    public IChatComponent func_150257_a(IChatComponent sibling) {
        field_150264_a.add(sibling);
        return this;
    }

    @Override
    public IChatComponent func_150258_a(String text) {
        return func_150257_a(new ChatComponentText(text));
    }

    @Override
    public List<IChatComponent> func_150253_a() {
        return field_150264_a;
    }

    @Override
    public String func_150260_c() {
        StringBuilder s = new StringBuilder(func_150261_e());
        for (IChatComponent c : field_150264_a) s.append(c.func_150260_c());
        return s.toString();
    }

    @Override
    public String toString() {
        return func_150260_c();
    }
}
