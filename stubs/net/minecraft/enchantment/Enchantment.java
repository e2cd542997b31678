// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.enchantment;

public class Enchantment {
    public static final Enchantment field_77347_r = new Enchantment(34);
    public static final Enchantment field_77346_s = new Enchantment(35);

    public final int field_77352_x;

    protected Enchantment(int id) {
        field_77352_x = id;
    }
}
