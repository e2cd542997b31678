// Stand-in for the host (Minecraft 1.7.10 / Forge): armour; field_77881_a is the slot (0 helmet .. 3 boots). Not part of the mod.
package net.minecraft.item;

public class ItemArmor extends Item {
    public final int field_77881_a;
    public final int field_77879_b;
    private final ArmorMaterial field_77878_bZ;

    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
        field_77878_bZ = material;
        field_77881_a = armorType;
        field_77879_b = material.reduction[armorType];
        func_77656_e(material.durability * MAX_DAMAGE[armorType]);
        func_77625_d(1);
    }

    private static final int[] MAX_DAMAGE = {11, 16, 15, 13};

    public ArmorMaterial func_82812_d() { return field_77878_bZ; }

    public enum ArmorMaterial {
        CLOTH(5, 1, 3, 2, 1), CHAIN(15, 2, 5, 4, 1), IRON(15, 2, 6, 5, 2), GOLD(7, 2, 5, 3, 1), DIAMOND(33, 3, 8, 6, 3);

        final int durability;
        final int[] reduction;

        ArmorMaterial(int durability, int... reduction) {
            this.durability = durability;
            this.reduction = reduction;
        }
    }
}
