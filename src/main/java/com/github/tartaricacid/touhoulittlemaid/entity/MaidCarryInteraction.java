/*
 * Lets an owner pick up a maid while holding Items.field_151141_av, keeps the carried maid beside
 * the player, and sets her down on a nearby block. apply mounts the maid on the player through
 * func_70078_a. updatePosition then moves her to the point computed by position each time it is
 * called. detach, release and validate undo the mount. detach searches rings of blocks around the
 * carrier with MaidTeleportSafety.canStand and falls back to the carrier's own position when none
 * fits.
 */
package com.github.tartaricacid.touhoulittlemaid.entity;

import com.github.tartaricacid.touhoulittlemaid.entity.ai.MaidTeleportSafety;
import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityBroom;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;

public final class MaidCarryInteraction {
    private MaidCarryInteraction() {}

    /**
     * Returns false only when the held item, ownership or func_70089_S check fails, so callers can
     * try other interactions. Every other path returns true, including the field_72995_K side,
     * which changes nothing.
     */
    public static boolean apply(EntityMaid maid, EntityPlayer player) {
        ItemStack held = player.func_70694_bm();
        if (held == null || held.func_77973_b() != Items.field_151141_av ||
                maid.func_70902_q() != player || !maid.func_70089_S()) { return false; }
        if (maid.field_70170_p.field_72995_K) { return true; }
        // Using the item on the maid this player already carries puts her down.
        if (player.field_70153_n == maid) {
            detach(maid);
            return true;
        }
        // These refusals still return true, so the click is consumed without mounting.
        if (player.field_70153_n != null || player.field_70154_o == maid || maid.field_70153_n != null) {
            return true;
        }
        if (!maid.isRideable()) { return true; }

        maid.func_70078_a(player);
        // The mount result is checked first. The achievement and the resets of sitting, home mode,
        // func_70624_b and the navigator run only if func_70078_a actually attached her to this
        // player.
        if (maid.field_70154_o == player) {
            ModAchievements.award(player, "pickup_maid");
            maid.setMaidSitting(false);
            maid.setHomeMode(false);
            maid.func_70624_b(null);
            maid.func_70661_as().func_75499_g();
        }
        return true;
    }

    /**
     * Interpolates the player's position by partial and offsets it 0.75 along the interpolated
     * body yaw (field_70760_ar toward field_70761_aq). With a yaw of 0, sin gives 0 and cos gives
     * 1, so the point lies 0.75 further along z. Y starts at field_70121_D.field_72338_b and adds
     * (field_70137_T − field_70163_u) scaled by (1 − partial). It then rises 0.15, and drops 0.3
     * while func_70093_af is true.
     */
    public static double[] position(EntityPlayer player, float partial) {
        double yaw = Math.toRadians(player.field_70760_ar + MathHelper.func_76142_g(
                player.field_70761_aq - player.field_70760_ar) * partial);
        return new double[]{
                player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partial
                        - Math.sin(yaw) * 0.75,
                player.field_70121_D.field_72338_b + (player.field_70137_T - player.field_70163_u) *
                        (1F - partial) + 0.15 - (player.func_70093_af() ? 0.3 : 0.0),
                player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partial
                        + Math.cos(yaw) * 0.75
        };
    }

    public static void updatePosition(EntityMaid maid) {
        if (!(maid.field_70154_o instanceof EntityPlayer)) { return; }
        // With partial 1 the x and z terms reduce to the player's current coordinates, and the Y
        // lag term becomes zero.
        double[] position = position((EntityPlayer) maid.field_70154_o, 1F);
        maid.func_70107_b(position[0], position[1], position[2]);
    }

    /**
     * A maid not riding a player is simply unmounted where she is. Otherwise she is placed at the
     * landing spot. Her previous-position fields are set to the same coordinates so old and new
     * positions match. The three motion fields and field_70143_R are zeroed, and her path is
     * cleared.
     */
    public static void detach(EntityMaid maid) {
        if (!(maid.field_70154_o instanceof EntityPlayer)) {
            maid.func_70078_a(null);
            return;
        }
        EntityPlayer carrier = (EntityPlayer) maid.field_70154_o;
        double feet = carrier.field_70121_D.field_72338_b;
        double[] destination = findLanding(maid, carrier.field_70165_t, feet, carrier.field_70161_v);
        double x = destination == null ? carrier.field_70165_t : destination[0];
        double y = destination == null ? feet : destination[1];
        double z = destination == null ? carrier.field_70161_v : destination[2];

        maid.func_70078_a(null);
        maid.func_70107_b(x, y, z);
        maid.field_70142_S = x;
        maid.field_70169_q = x;
        maid.field_70137_T = y;
        maid.field_70167_r = y;
        maid.field_70136_U = z;
        maid.field_70166_s = z;
        maid.field_70179_y = 0D;
        maid.field_70181_x = 0D;
        maid.field_70159_w = 0D;
        maid.field_70143_R = 0F;
        maid.func_70661_as().func_75499_g();
    }

    private static double[] findLanding(EntityMaid maid, double cx, double feet, double cz) {
        // Searches square rings of radius 1, then 2, around the carrier's block, using block
        // centres (+0.5). In each column it tries one block above the feet, then level, then one
        // below, and returns the first spot canStand accepts. Radius 1 covers 8 columns and radius
        // 2 covers 16, so at most 24 columns × 3 heights are tested before returning null.
        for (int r = 1; r <= 2; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // Skips cells inside the ring, since the smaller radius already tested them.
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != r) { continue; }
                    double x = Math.floor(cx) + dx + 0.5;
                    double z = Math.floor(cz) + dz + 0.5;
                    for (int dy = 1; dy >= -1; dy--) {
                        double y = Math.floor(feet) + dy;
                        if (MaidTeleportSafety.canStand(maid.field_70170_p, maid, x, y, z)) {
                            return new double[]{x, y, z};
                        }
                    }
                }
            }
        }
        return null;
    }

    /** Releases the maid on the player's broom and detaches a maid carried by the player. */
    public static void release(EntityPlayer player) {
        if (player.field_70154_o instanceof EntityBroom) {
            ((EntityBroom) player.field_70154_o).releaseMaid();
        }
        if (player.field_70153_n instanceof EntityMaid) {
            detach((EntityMaid) player.field_70153_n);
        }
    }

    /** Detaches the maid when its carrier is dead, in another world or dimension, or not its owner. */
    public static void validate(EntityMaid maid) {
        if (!(maid.field_70154_o instanceof EntityPlayer)) { return; }
        EntityPlayer p = (EntityPlayer) maid.field_70154_o;
        if (!p.func_70089_S() || p.field_70170_p != maid.field_70170_p ||
                p.field_71093_bK != maid.field_71093_bK || maid.func_70902_q() != p) {
            detach(maid);
        }
    }
}
