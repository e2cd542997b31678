// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTBase && ((NBTBase) o).func_74732_a() == func_74732_a();
    }

    @Override
    public int hashCode() {
        return func_74732_a();
    }

    public abstract static class NBTPrimitive extends NBTBase {
        final Number data;

        NBTPrimitive(Number data) {
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            // Number.equals makes NaN match NaN and 0.0 differ from -0.0; Minecraft compares with
            // ==.
            return super.equals(o) && data.equals(((NBTPrimitive) o).data);
        }

        @Override
        public int hashCode() {
            return data.hashCode();
        }
    }
}
