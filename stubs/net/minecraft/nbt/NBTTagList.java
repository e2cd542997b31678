// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private List<NBTBase> tagList = new ArrayList<NBTBase>();
    private byte tagType = 0;

    @Override public byte func_74732_a() { return 9; }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) copy.tagList.add(tag.func_74737_b());
        return copy;
    }

    /**
     * A tag whose type differs from the list's is dropped silently here; Minecraft drops it too
     * but prints a warning to standard error.
     */
    public void func_74742_a(NBTBase tag) {
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) return;
        tagList.add(tag);
    }

    private NBTBase at(int index, int type) {
        return index >= 0 && index < tagList.size() && tagType == type ? tagList.get(index) : null;
    }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = at(index, 10);
        return tag == null ? new NBTTagCompound() : (NBTTagCompound) tag;
    }

    private Number number(int index, int type) {
        NBTBase tag = at(index, type);
        return tag == null ? 0 : ((NBTPrimitive) tag).data;
    }

    public double func_150309_d(int index) { return number(index, 6).doubleValue(); }
    public float func_150308_e(int index) { return number(index, 5).floatValue(); }

    public int func_74745_c() { return tagList.size(); }
    public int func_150303_d() { return tagType; }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); i++) s.append(i).append(':').append(tagList.get(i)).append(',');
        return s.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && tagType == ((NBTTagList) o).tagType && tagList.equals(((NBTTagList) o).tagList);
    }

    @Override
    public int hashCode() {
        return tagList.hashCode();
    }
}
