// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.nbt;

public class NBTTagShort extends NBTBase.NBTPrimitive {
    public NBTTagShort(short data) { super(data); }

    @Override public byte func_74732_a() { return 2; }
    @Override public NBTBase func_74737_b() { return new NBTTagShort(data.shortValue()); }
    @Override public String toString() { return data + "s"; }
}
