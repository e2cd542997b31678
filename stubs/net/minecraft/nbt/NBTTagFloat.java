// Stand-in for the host (Minecraft 1.7.10 / Forge): the NBT float tag. Not part of the mod.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTBase.NBTPrimitive {
    private float data;

    public NBTTagFloat(float data) { this.data = data; }

    @Override Number value() { return data; }
    @Override public byte func_74732_a() { return 5; }
    @Override public NBTBase func_74737_b() { return new NBTTagFloat(data); }
    @Override void write(DataOutput out) throws IOException { out.writeFloat(data); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readFloat(); }
    @Override public String toString() { return data + "f"; }
}
