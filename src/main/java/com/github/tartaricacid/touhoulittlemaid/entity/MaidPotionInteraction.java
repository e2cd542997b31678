/*
 * Handles owner interactions with milk and potions, and picks the overlay hint key for the item a
 * player holds toward a maid. tip runs a fixed sequence of item checks and returns the first
 * matching key under overlay.touhou_little_maid.legacy. An empty string means no hint. Some of its
 * checks match the gates in the other interaction classes, such as the per-bottle experience
 * threshold and isRideable. apply lets a sneaking owner give milk, which cures effects, or a
 * potion whose effects are copied onto the maid, and then returns the empty container.
 */
package com.github.tartaricacid.touhoulittlemaid.entity;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;

public final class MaidPotionInteraction {
    private MaidPotionInteraction() {}

    public static String tip(EntityMaid maid, EntityPlayer player, ItemStack stack) {
        // Order matters: an untamed maid can only yield the tame hint, and a tamed maid only shows
        // hints to her owner.
        if (!maid.func_70089_S() || stack == null || stack.field_77994_a <= 0) { return ""; }
        String prefix = "overlay.touhou_little_maid.legacy.";
        if (!maid.func_70909_n()) { return stack.func_77973_b() == Items.field_151105_aU ? prefix + "tame" : ""; }
        if (maid.func_70902_q() != player) { return ""; }
        // The same ItemPotion.func_77831_g test on the damage value decides which potions count
        // here and in apply.
        if (stack.func_77973_b() == Items.field_151068_bn &&
                !ItemPotion.func_77831_g(stack.func_77960_j())) { return prefix + "potion"; }
        if (stack.func_77973_b() == Items.field_151069_bo) {
            // For example, 11 experience shows experience_empty and 12 shows experience, matching
            // the integer division by XP_PER_BOTTLE in MaidExperienceBottleInteraction.
            return prefix + (maid.getMaidExperience() < MaidExperienceBottleInteraction.XP_PER_BOTTLE ?
                    "experience_empty" : "experience");
        }
        if (stack.func_77973_b() == Items.field_151141_av) {
            return prefix + (maid.isRideable() ? "saddle" : "saddle_disabled");
        }
        if (stack.func_77973_b() == Items.field_151057_cb) {
            return prefix + (stack.func_82837_s() ? "name_apply" : "name_edit");
        }
        if (stack.func_77973_b() == Items.field_151153_ao) { return prefix + "golden_apple"; }
        if (stack.func_77973_b() == Items.field_151117_aB) { return prefix + "milk"; }
        // The backpack hint appears only when getBackpackType is not "empty"; otherwise the checks
        // continue to food.
        if (stack.func_77973_b() == Items.field_151097_aZ && !"empty".equals(maid.getBackpackType())) {
            return prefix + "backpack";
        }
        // The food hint needs func_110143_aJ below func_110138_aP or hunger below 100.
        if (stack.func_77973_b() instanceof ItemFood && (maid.func_110143_aJ() < maid.func_110138_aP() ||
                maid.getHunger() < 100)) { return prefix + "food"; }
        return "";
    }

    public static boolean apply(EntityMaid maid, EntityPlayer player, ItemStack held) {
        if (!maid.func_70089_S() || maid.func_70902_q() != player || !player.func_70093_af() ||
                held == null || held.field_77994_a <= 0) { return false; }
        boolean milk = held.func_77973_b() == Items.field_151117_aB;
        boolean potion = held.func_77973_b() == Items.field_151068_bn &&
                !ItemPotion.func_77831_g(held.func_77960_j());
        if (!milk && !potion) { return false; }
        // On the field_72995_K side the click is reported as handled without changing anything.
        if (maid.field_70170_p.field_72995_K) { return true; }

        if (milk) {
            maid.curePotionEffects(held.func_77946_l());
            ModAchievements.award(player, "clear_maid_effects");
        } else {
            // Each effect from func_77832_l is wrapped in a new PotionEffect before being applied.
            // A null list applies nothing, but the container and sound still follow.
            List<PotionEffect> effects = Items.field_151068_bn.func_77832_l(held);
            if (effects != null) {
                for (PotionEffect effect : effects) { maid.func_70690_d(new PotionEffect(effect)); }
            }
        }
        // Skipped when field_75098_d is set, so nothing is used up. Otherwise one item is used. If
        // that was the last one, the selected slot receives the container (Items.field_151133_ar
        // for milk, Items.field_151069_bo for a potion). A larger stack keeps its slot, and the
        // container goes to func_70441_a, or to func_71019_a if that fails.
        if (!player.field_71075_bZ.field_75098_d) {
            ItemStack container = new ItemStack(milk ? Items.field_151133_ar : Items.field_151069_bo);
            if (--held.field_77994_a <= 0) {
                player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, container);
            } else if (!player.field_71071_by.func_70441_a(container)) {
                player.func_71019_a(container, false);
            }
        }
        maid.field_70170_p.func_72956_a(maid, "random.drink", 0.6F,
                0.8F + maid.field_70170_p.field_73012_v.nextFloat() * 0.4F);
        return true;
    }
}
