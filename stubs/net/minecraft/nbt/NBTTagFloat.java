// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTBase.NBTPrimitive {
    private float data;

    public NBTTagFloat(float data) { this.data = data; }

    @Override Number value() { return data; }
    @Override public byte func_74732_a() { return 5; }
    @Override public NBTBase func_74737_b() { return new NBTTagFloat(data); }
    @Override public String toString() { return data + "f"; }
}
