// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.nbt;

public class NBTTagByte extends NBTBase.NBTPrimitive {
    public NBTTagByte(byte data) { super(data); }

    @Override public byte func_74732_a() { return 1; }
    @Override public NBTBase func_74737_b() { return new NBTTagByte(data.byteValue()); }
    @Override public String toString() { return data + "b"; }
}
