// Stand-in for the host (Minecraft 1.7.10 / Forge): Forge's named constants (NBT tag type ids). Not part of the mod.
package net.minecraftforge.common.util;

public class Constants {
    public static class NBT {
        public static final int TAG_END = 0, TAG_BYTE = 1, TAG_SHORT = 2, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5,
                TAG_DOUBLE = 6, TAG_BYTE_ARRAY = 7, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_INT_ARRAY = 11,
                TAG_ANY_NUMERIC = 99;
    }
}
