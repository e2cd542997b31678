// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.nbt;

public class NBTTagLong extends NBTBase.NBTPrimitive {
    public NBTTagLong(long data) { super(data); }

    @Override public byte func_74732_a() { return 4; }
    @Override public NBTBase func_74737_b() { return new NBTTagLong(data.longValue()); }
    @Override public String toString() { return data + "L"; }
}
