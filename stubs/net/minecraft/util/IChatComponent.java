// Stand-in for the host (Minecraft 1.7.10 / Forge): a chat message part. Not part of the mod.
package net.minecraft.util;

import java.util.List;

public interface IChatComponent {
    IChatComponent func_150257_a(IChatComponent sibling);

    IChatComponent func_150258_a(String text);

    List<IChatComponent> func_150253_a();

    String func_150261_e();

    String func_150260_c();
}
