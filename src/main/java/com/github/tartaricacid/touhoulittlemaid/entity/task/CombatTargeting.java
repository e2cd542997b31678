/*
 * Picks the maid's combat target each time updateTarget runs, trying candidates in a fixed order
 * and passing every one through isValidTarget. When canRunCombatAI is false, the target is
 * cleared, func_70661_as().func_75499_g() is called, and nothing else runs. Otherwise the owner's
 * func_70643_av wins if it is valid, then the owner's func_110144_aD, then the maid's own
 * func_70643_av. A current func_70638_az that is still valid is kept. Only after all of these fail
 * does a scan of nearby living entities pick the closest one, or null.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;

public final class CombatTargeting {
    private CombatTargeting() {
    }

    /**
     * horizontalRange is used twice: once for the x and z sizes of the box given to func_72872_a,
     * and again as the distance limit in isValidTarget. The box's y size is a fixed 4.0D, so an
     * entity found in the box can still fail the range check.
     */
    static void updateTarget(EntityMaid maid, double horizontalRange) {
        if (!maid.canRunCombatAI()) {
            maid.func_70624_b(null);
            maid.func_70661_as().func_75499_g();
            return;
        }

        EntityLivingBase owner = maid.func_70902_q();
        if (owner != null && isValidTarget(maid, owner.func_70643_av(), horizontalRange)) {
            maid.func_70624_b(owner.func_70643_av());
            return;
        }
        if (owner != null && isValidTarget(maid, owner.func_110144_aD(), horizontalRange)) {
            maid.func_70624_b(owner.func_110144_aD());
            return;
        }
        if (isValidTarget(maid, maid.func_70643_av(), horizontalRange)) {
            maid.func_70624_b(maid.func_70643_av());
            return;
        }

        EntityLivingBase target = maid.func_70638_az();
        // Returning here keeps the existing target without a rescan, so the scan below runs only
        // when no target is set or the current one has failed a check.
        if (isValidTarget(maid, target, horizontalRange)) {
            return;
        }

        List<EntityLivingBase> nearby = maid.field_70170_p.func_72872_a(
                EntityLivingBase.class, maid.field_70121_D.func_72314_b(horizontalRange, 4.0D, horizontalRange));
        EntityLivingBase nearest = null;
        // Starting at Double.MAX_VALUE lets the first candidate that passes every check win. The
        // strict less-than means a tie keeps the earlier entry in list order.
        double nearestDistance = Double.MAX_VALUE;
        for (EntityLivingBase candidate : nearby) {
            double distance = maid.func_70068_e(candidate);
            if (distance < nearestDistance
                    && maid.func_70685_l(candidate)
                    && isValidTarget(maid, candidate, horizontalRange)) {
                nearest = candidate;
                nearestDistance = distance;
            }
        }
        // If no candidate qualified, nearest is still null and the target is cleared.
        maid.func_70624_b(nearest);
    }

    /**
     * The null test comes first so that every later dereference is guarded. range is squared
     * because it is compared against func_70068_e, so a range of 16 accepts values up to 256.
     */
    public static boolean isValidTarget(EntityMaid maid, EntityLivingBase target, double range) {
        return target != null
                && target != maid
                && target.field_70170_p == maid.field_70170_p
                && target.func_70089_S()
                && target != maid.func_70902_q()
                && (!(target instanceof EntityPlayer) || !((EntityPlayer)target).field_71075_bZ.field_75102_a)
                && maid.func_70068_e(target) <= range * range
                && maid.isPositionWithinRestriction(target.field_70165_t, target.field_70163_u, target.field_70161_v)
                && !maid.func_142014_c(target)
                && MaidAttackList.allows(maid, target)
                && (!(target instanceof EntityTameable) || !((EntityTameable)target).func_70909_n())
                && (!(target instanceof EntityMaid) || ((EntityMaid)target).func_70902_q() != maid.func_70902_q());
    }
}
