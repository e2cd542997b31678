// Stand-in for the host (Minecraft 1.7.10 / Forge): enchantment kinds by id. Not part of the mod.
package net.minecraft.enchantment;

public class Enchantment {
    public static final Enchantment[] field_77331_b = new Enchantment[256];
    public static final Enchantment field_77348_q = new Enchantment(33, "untouching", 1);
    public static final Enchantment field_77347_r = new Enchantment(34, "durability", 3);
    public static final Enchantment field_77346_s = new Enchantment(35, "lootBonusDigger", 3);

    public final int field_77352_x;
    protected String field_77350_z;
    private final int maxLevel;

    protected Enchantment(int id, String name, int maxLevel) {
        field_77352_x = id;
        field_77350_z = name;
        this.maxLevel = maxLevel;
        field_77331_b[id] = this;
    }

    public int func_77325_b() { return maxLevel; }
    public String func_77320_a() { return "enchantment." + field_77350_z; }
}
