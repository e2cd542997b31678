// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.util;

public class AxisAlignedBB {
    public double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_72340_a = minX; field_72338_b = minY; field_72339_c = minZ;
        field_72336_d = maxX; field_72337_e = maxY; field_72334_f = maxZ;
    }

    public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public AxisAlignedBB func_72329_c() {
        return func_72330_a(field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f);
    }

    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return func_72330_a(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0),
                field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return func_72330_a(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        field_72340_a += x; field_72338_b += y; field_72339_c += z;
        field_72336_d += x; field_72337_e += y; field_72334_f += z;
        return this;
    }

    public boolean func_72326_a(AxisAlignedBB o) {
        return o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d
                && o.field_72337_e > field_72338_b && o.field_72338_b < field_72337_e
                && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f;
    }

    public double func_72316_a(AxisAlignedBB o, double dx) {
        return o.field_72337_e > field_72338_b && o.field_72338_b < field_72337_e && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f
                ? offset(dx, o.field_72340_a, o.field_72336_d, field_72340_a, field_72336_d) : dx;
    }

    public double func_72323_b(AxisAlignedBB o, double dy) {
        return o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f
                ? offset(dy, o.field_72338_b, o.field_72337_e, field_72338_b, field_72337_e) : dy;
    }

    public double func_72322_c(AxisAlignedBB o, double dz) {
        return o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d && o.field_72337_e > field_72338_b && o.field_72338_b < field_72337_e
                ? offset(dz, o.field_72339_c, o.field_72334_f, field_72339_c, field_72334_f) : dz;
    }

    private static double offset(double d, double oMin, double oMax, double min, double max) {
        if (d > 0 && oMax <= min) return Math.min(d, min - oMax);
        if (d < 0 && oMin >= max) return Math.max(d, max - oMin);
        return d;
    }
}
