/*
 * Defines an item that keeps a Type value given at construction and returns it from getType. The
 * constructor builds its two names from the caller's name with the touhou_little_maid prefix and
 * sets durability from an argument. The client-only tooltip hook adds one fixed line.
 */
package com.github.tartaricacid.touhoulittlemaid.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public final class ItemLegacyRangedWeapon extends Item {
    /**
     * Set once in the constructor and never changed.
     */
    private final Type type;

    public ItemLegacyRangedWeapon(String name, Type type, int durability) {
        this.type = type;
        this.func_77655_b("touhou_little_maid." + name);
        this.func_111206_d("touhou_little_maid:" + name);
        this.func_77625_d(1);
        this.func_77656_e(durability);
        this.func_77637_a(CreativeTabs.field_78037_j);
    }

    @SideOnly(Side.CLIENT)
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {
        // The line comes from a fixed key, so every stack of this item shows the same text.
        lines.add(StatCollector.func_74838_a("item.touhou_little_maid.legacy_ranged.placeholder"));
    }

    public enum Type {
        CROSSBOW,
        TRIDENT
    }

    public Type getType() {
        return type;
    }
}
