// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.util;

public class Direction {
    public static final int[] field_71583_a = {0, -1, 0, 1};
    public static final int[] field_71581_b = {1, 0, -1, 0};
    public static final int[] field_71582_c = {3, 4, 2, 5};
    public static final int[] field_71580_e = {2, 3, 0, 1};
}
