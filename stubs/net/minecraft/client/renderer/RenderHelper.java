// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74520_c() {
    }

    public static void func_74518_a() {
    }
}
