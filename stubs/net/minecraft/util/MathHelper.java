// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.util;

public class MathHelper {
    public static int func_76128_c(double v) { int i = (int) v; return v < i ? i - 1 : i; }
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : v > max ? max : v; }

    public static float func_76142_g(float angle) {
        angle %= 360.0F;
        if (angle >= 180.0F) angle -= 360.0F;
        if (angle < -180.0F) angle += 360.0F;
        return angle;
    }
}
