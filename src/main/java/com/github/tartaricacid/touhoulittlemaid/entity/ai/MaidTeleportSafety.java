package com.github.tartaricacid.touhoulittlemaid.entity.ai;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public final class MaidTeleportSafety {
    private MaidTeleportSafety() {
    }

    /** Her box with its bottom centre at x, y, z meets no block or liquid and stands on a solid top. */
    public static boolean canStand(World world, EntityMaid maid, double x, double y, double z) {
        double r = maid.field_70130_N / 2.0D;
        AxisAlignedBB box = AxisAlignedBB.func_72330_a(x - r, y, z - r, x + r, y + maid.field_70131_O, z + r);
        return world.func_72945_a(maid, box).isEmpty() && !world.func_72953_d(box)
                && World.func_147466_a(world, MathHelper.func_76128_c(x), MathHelper.func_76128_c(y) - 1,
                MathHelper.func_76128_c(z));
    }
}
