// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTBase.NBTPrimitive {
    public NBTTagDouble(double data) { super(data); }

    @Override public byte func_74732_a() { return 6; }
    @Override public NBTBase func_74737_b() { return new NBTTagDouble(data.doubleValue()); }
    @Override public String toString() { return data + "d"; }
}
