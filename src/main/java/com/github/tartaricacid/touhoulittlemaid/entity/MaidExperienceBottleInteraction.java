/*
 * Converts a maid's stored experience into stacks of Items.field_151062_by when her owner uses
 * Items.field_151069_bo on her. Each output item costs XP_PER_BOTTLE experience and one held item,
 * and the output is dropped at the player's position.
 */
package com.github.tartaricacid.touhoulittlemaid.entity;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public final class MaidExperienceBottleInteraction {
    public static final int XP_PER_BOTTLE = 12;

    private MaidExperienceBottleInteraction() {}

    public static boolean apply(EntityMaid maid, EntityPlayer player, ItemStack held) {
        if (!maid.func_70089_S() || maid.func_70902_q() != player ||
                player.field_70170_p != maid.field_70170_p) { return false; }
        if (held == null || held.field_77994_a <= 0 || held.func_77973_b() != Items.field_151069_bo) {
            return false;
        }
        // For example, 30 experience allows 2 bottles and leaves 6 after both are taken. While
        // func_70093_af is true, the count is the lowest of the available bottles, the held count
        // and the output item's func_77639_j; otherwise it is 1.
        int available = maid.getMaidExperience() / XP_PER_BOTTLE;
        if (available <= 0) { return false; }
        int bottles = player.func_70093_af() ?
                Math.min(available, Math.min(held.field_77994_a, Items.field_151062_by.func_77639_j())) : 1;
        // On the field_72995_K side the click is reported as handled without changing anything.
        if (maid.field_70170_p.field_72995_K) { return true; }

        EntityItem output = new EntityItem(maid.field_70170_p, player.field_70165_t, player.field_70163_u,
                player.field_70161_v, new ItemStack(Items.field_151062_by, bottles));
        output.field_145804_b = 10;
        // Experience and held items are deducted only after the world accepts the spawned entity.
        // A refused spawn leaves both unchanged but still consumes the click.
        if (!maid.field_70170_p.func_72838_d(output)) { return true; }

        maid.setMaidExperience(maid.getMaidExperience() - bottles * XP_PER_BOTTLE);
        held.field_77994_a -= bottles;
        ModAchievements.award(player, "take_maid_xp");
        // Once the held stack reaches zero, the inventory slot at field_70461_c is cleared.
        if (held.field_77994_a <= 0) {
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
        }
        maid.field_70170_p.func_72956_a(maid, "random.pop", 0.2F,
                ((maid.field_70170_p.field_73012_v.nextFloat() - maid.field_70170_p.field_73012_v.nextFloat())
                        * 0.7F + 1F) * 2F);
        return true;
    }
}
