// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.nbt;

public class NBTTagInt extends NBTBase.NBTPrimitive {
    private int data;

    public NBTTagInt(int data) { this.data = data; }

    @Override Number value() { return data; }
    @Override public byte func_74732_a() { return 3; }
    @Override public NBTBase func_74737_b() { return new NBTTagInt(data); }
    @Override public String toString() { return data + ""; }
}
