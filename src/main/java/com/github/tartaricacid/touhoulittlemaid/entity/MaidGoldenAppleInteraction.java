/*
 * Lets a sneaking owner feed Items.field_151153_ao to a maid. This applies potion effects whose
 * strength depends on whether the item damage is 1, and consumes one item.
 */
package com.github.tartaricacid.touhoulittlemaid.entity;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public final class MaidGoldenAppleInteraction {
    private MaidGoldenAppleInteraction() {}

    public static boolean apply(EntityMaid maid, EntityPlayer player, ItemStack held) {
        if (!maid.func_70089_S() || maid.func_70902_q() != player || !player.func_70093_af() ||
                held == null || held.field_77994_a <= 0 || held.func_77973_b() != Items.field_151153_ao) {
            return false;
        }
        if (maid.field_70170_p.field_72995_K) { return true; }
        // Damage value 1 selects the stronger variant. The first effect lasts 400 ticks instead of
        // 100, and the 2400-tick effect gets amplifier 3 instead of 0. It also adds two 6000-tick
        // effects and an achievement.
        boolean enchanted = held.func_77960_j() == 1;
        maid.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, enchanted ? 400 : 100, 1));
        maid.func_70690_d(new PotionEffect(Potion.field_76444_x.field_76415_H, 2400,
                enchanted ? 3 : 0));
        if (enchanted) {
            ModAchievements.award(player, "eat_enchanted_golden_apple");
            maid.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 6000, 0));
            maid.func_70690_d(new PotionEffect(Potion.field_76426_n.field_76415_H, 6000, 0));
        }
        // There is no field_75098_d check here, so an item is consumed for every player, and the
        // selected slot is cleared when the stack empties.
        if (--held.field_77994_a <= 0) {
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
        }
        maid.field_70170_p.func_72956_a(maid, "random.eat", 1.0F, 1.0F);
        return true;
    }
}
