// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.nbt;

public class NBTTagInt extends NBTBase.NBTPrimitive {
    public NBTTagInt(int data) { super(data); }

    @Override public byte func_74732_a() { return 3; }
    @Override public NBTBase func_74737_b() { return new NBTTagInt(data.intValue()); }
    @Override public String toString() { return data + ""; }
}
