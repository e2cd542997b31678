// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTBase.NBTPrimitive {
    public NBTTagFloat(float data) { super(data); }

    @Override public byte func_74732_a() { return 5; }
    @Override public NBTBase func_74737_b() { return new NBTTagFloat(data.floatValue()); }
    @Override public String toString() { return data + "f"; }
}
