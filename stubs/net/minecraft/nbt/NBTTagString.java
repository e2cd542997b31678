// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private String data;

    public NBTTagString(String data) {
        if (data == null) throw new IllegalArgumentException("Empty string not allowed");
        this.data = data;
    }

    public String func_150285_a_() { return data; }
    @Override public byte func_74732_a() { return 8; }
    @Override public NBTBase func_74737_b() { return new NBTTagString(data); }
    @Override public String toString() { return "\"" + data + "\""; }
    @Override public boolean equals(Object o) { return super.equals(o) && data.equals(((NBTTagString) o).data); }
    @Override public int hashCode() { return data.hashCode(); }
}
