// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.gui;

import net.minecraft.util.IIcon;

/**
 * Every method here draws nothing, while the game's versions render with OpenGL.
 */
public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
    }

    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
    }

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
    }

    public void func_94065_a(int x, int y, IIcon icon, int width, int height) {
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
    }
}
