// Stand-in for the host (Minecraft 1.7.10 / Forge): the NBT list tag (tags of one type). Not part of the mod.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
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

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(tagList.isEmpty() ? 0 : tagType);
        out.writeInt(tagList.size());
        for (NBTBase tag : tagList) tag.write(out);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
        tagType = in.readByte();
        int size = in.readInt();
        tagList = new ArrayList<NBTBase>();
        for (int i = 0; i < size; i++) {
            NBTBase tag = create(tagType);
            tag.read(in, depth + 1);
            tagList.add(tag);
        }
    }

    /** Tags of another type than the list's are refused, as the host does. */
    public void func_74742_a(NBTBase tag) {
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) return;
        tagList.add(tag);
    }

    public void func_150304_a(int index, NBTBase tag) {
        if (index >= 0 && index < tagList.size() && (tagType == 0 || tagType == tag.func_74732_a())) tagList.set(index, tag);
    }

    public NBTBase func_74744_a(int index) { return tagList.remove(index); }

    private NBTBase at(int index, int type) {
        return index >= 0 && index < tagList.size() && tagType == type ? tagList.get(index) : null;
    }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = at(index, 10);
        return tag == null ? new NBTTagCompound() : (NBTTagCompound) tag;
    }

    public int[] func_150306_c(int index) {
        NBTBase tag = at(index, 11);
        return tag == null ? new int[0] : ((NBTTagIntArray) tag).func_150302_c();
    }

    public double func_150309_d(int index) {
        NBTBase tag = at(index, 6);
        return tag == null ? 0D : ((NBTTagDouble) tag).func_150286_g();
    }

    public float func_150308_e(int index) {
        NBTBase tag = at(index, 5);
        return tag == null ? 0F : ((NBTTagFloat) tag).func_150288_h();
    }

    public String func_150307_f(int index) {
        if (index < 0 || index >= tagList.size()) return "";
        NBTBase tag = tagList.get(index);
        return tag.func_74732_a() == 8 ? ((NBTTagString) tag).func_150285_a_() : tag.toString();
    }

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
