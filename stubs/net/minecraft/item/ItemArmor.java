// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

public class ItemArmor extends Item {
    private static final int[] MAX_DAMAGE = {11, 16, 15, 13};

    public final int field_77881_a;

    /**
     * Ignores renderIndex; Minecraft stores it.
     */
    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
        field_77881_a = armorType;
        func_77656_e(material.durability * MAX_DAMAGE[armorType]);
        func_77625_d(1);
    }

    public enum ArmorMaterial {
        IRON(15);

        final int durability;

        ArmorMaterial(int durability) {
            this.durability = durability;
        }
    }
}
