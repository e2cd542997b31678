// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    private int[] data;

    public NBTTagIntArray(int[] data) { this.data = data; }

    public int[] func_150302_c() { return data; }
    @Override public byte func_74732_a() { return 11; }
    @Override public NBTBase func_74737_b() { return new NBTTagIntArray(data.clone()); }
    /**
     * Prints [1, 2] through Arrays.toString; Minecraft prints [1,2,].
     */
    @Override public String toString() { return Arrays.toString(data); }
    @Override public boolean equals(Object o) { return super.equals(o) && Arrays.equals(data, ((NBTTagIntArray) o).data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
}
