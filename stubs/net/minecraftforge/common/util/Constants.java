// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.common.util;

public class Constants {
    public static class NBT {
        public static final int TAG_COMPOUND = 10;
    }
}
