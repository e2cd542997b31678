// Stand-in for the host (Minecraft 1.7.10 / Forge): number helpers. Not part of the mod.
package net.minecraft.util;

public class MathHelper {
    public static float func_76126_a(float v) { return (float) Math.sin(v); }
    public static float func_76134_b(float v) { return (float) Math.cos(v); }
    public static float func_76129_c(float v) { return (float) Math.sqrt(v); }
    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }
    public static int func_76141_d(float v) { int i = (int) v; return v < i ? i - 1 : i; }
    public static int func_76128_c(double v) { int i = (int) v; return v < i ? i - 1 : i; }
    public static int func_76123_f(float v) { int i = (int) v; return v > i ? i + 1 : i; }
    public static int func_76143_f(double v) { int i = (int) v; return v > i ? i + 1 : i; }
    public static int func_76125_a(int v, int min, int max) { return v < min ? min : v > max ? max : v; }
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : v > max ? max : v; }
    public static double func_151237_a(double v, double min, double max) { return v < min ? min : v > max ? max : v; }
    public static float func_76135_e(float v) { return v >= 0 ? v : -v; }
    public static int func_76136_a(java.util.Random r, int min, int max) { return min >= max ? min : r.nextInt(max - min + 1) + min; }

    public static float func_76142_g(float angle) {
        angle %= 360.0F;
        if (angle >= 180.0F) angle -= 360.0F;
        if (angle < -180.0F) angle += 360.0F;
        return angle;
    }

    public static double func_76138_g(double angle) {
        angle %= 360.0D;
        if (angle >= 180.0D) angle -= 360.0D;
        if (angle < -180.0D) angle += 360.0D;
        return angle;
    }
}
