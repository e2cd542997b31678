// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78031_c = new CreativeTabs("decorations");
    public static final CreativeTabs field_78029_e = new CreativeTabs("transportation");
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc");
    public static final CreativeTabs field_78040_i = new CreativeTabs("tools");
    public static final CreativeTabs field_78037_j = new CreativeTabs("combat");

    public CreativeTabs(String label) {
    }
}
