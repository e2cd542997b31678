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

    /** Numeric tags. */
    public abstract static class NBTPrimitive extends NBTBase {
        abstract Number value();

        public long func_150291_c() { return value().longValue(); }
        public int func_150287_d() { return value().intValue(); }
        public short func_150289_e() { return value().shortValue(); }
        public byte func_150290_f() { return value().byteValue(); }
        public double func_150286_g() { return value().doubleValue(); }
        public float func_150288_h() { return value().floatValue(); }

        @Override
        public boolean equals(Object o) {
            return super.equals(o) && value().equals(((NBTPrimitive) o).value());
        }

        @Override
        public int hashCode() {
            return value().hashCode();
        }
    }
}
