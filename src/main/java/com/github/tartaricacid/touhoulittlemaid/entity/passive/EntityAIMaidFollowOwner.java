/*
 * Follow task for a tamed maid that starts only when her owner is alive, in her world and far
 * enough away. It stops when home mode, sitting, riding or a finished path applies. While it runs
 * she looks at the owner every tick and renews the path every 10 ticks. Only when no path is found
 * and the owner is still far does it try to teleport her onto a safe spot around the owner.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import com.github.tartaricacid.touhoulittlemaid.entity.ai.MaidTeleportSafety;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.MathHelper;

/** Walks to the owner past 10 blocks, stops within 2; teleports near an unreachable owner 12 or more away. */
final class EntityAIMaidFollowOwner extends EntityAIBase {
    private final EntityMaid maid;
    private EntityLivingBase owner;
    private int timer;

    EntityAIMaidFollowOwner(EntityMaid maid) {
        this.maid = maid;
        func_75248_a(3);
    }

    private boolean canFollow(EntityLivingBase target) {
        return target != null && target.func_70089_S() && target.field_70170_p == maid.field_70170_p
                && maid.func_70909_n() && !maid.isHomeMode() && !maid.func_70906_o() && !maid.func_70115_ae();
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = maid.func_70902_q();
        // Distances are compared squared: 100 is 10 blocks, so an owner 9 blocks away does not
        // start the task.
        if (!canFollow(target) || maid.func_70068_e(target) < 100.0D) {
            return false;
        }
        owner = target;
        return true;
    }

    @Override
    public boolean func_75253_b() {
        // The task keeps running only while the navigator still has a path and she is more than 2
        // blocks (4 squared) from the owner.
        return canFollow(owner) && !maid.func_70661_as().func_75500_f() && maid.func_70068_e(owner) > 4.0D;
    }

    @Override
    public void func_75249_e() {
        // Starting at zero makes the first update renew the path at once, because the decrement
        // drops the timer below one.
        timer = 0;
    }

    @Override
    public void func_75251_c() {
        owner = null;
        maid.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        maid.func_70671_ap().func_75651_a(owner, 10.0F, 40.0F);
        // After that first call the timer is set to 10, so the path is renewed on every tenth
        // update.
        if (--timer > 0) {
            return;
        }
        timer = 10;
        // A path that was found, or an owner closer than 12 blocks (144 squared), skips the
        // teleport.
        if (maid.func_70661_as().func_75497_a(owner, 0.8D) || maid.func_70068_e(owner) < 144.0D) {
            return;
        }
        // The 5x5 square runs from the owner's block minus 2 to plus 2 on each axis: an owner at x
        // 100.7 gives x 98, so columns 98 to 102 are tried, at the height of the owner's feet.
        int x = MathHelper.func_76128_c(owner.field_70165_t) - 2;
        int y = MathHelper.func_76128_c(owner.field_70121_D.field_72338_b);
        int z = MathHelper.func_76128_c(owner.field_70161_v) - 2;
        for (int dx = 0; dx <= 4; dx++) {
            for (int dz = 0; dz <= 4; dz++) {
                // Only the outer ring of the 5x5 square, so she never lands inside the owner.
                if ((dx == 0 || dz == 0 || dx == 4 || dz == 4)
                        && MaidTeleportSafety.canStand(maid.field_70170_p, maid, x + dx + 0.5D, y, z + dz + 0.5D)) {
                    maid.func_70012_b(x + dx + 0.5D, y, z + dz + 0.5D, maid.field_70177_z, maid.field_70125_A);
                    maid.func_70661_as().func_75499_g();
                    return;
                }
            }
        }
    }
}
