/*
 * Base for block jobs that run on the server every tenth tick while the maid is alive, awake,
 * working and not sitting. findTarget picks the closest position in a box around her that is
 * available and that the subclass's shouldHarvest accepts. tick then makes her look at that block
 * and either walks toward it or, once it is within reach of her eyes, opens a MaidWorldActions
 * actor and calls harvest. Subclasses decide which blocks qualify and may override harvest,
 * reusing playHarvestEffect.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/** Block jobs: every 10 ticks she walks to the nearest block shouldHarvest accepts and harvests it in reach. */
public abstract class AbstractHarvestTask implements IMaidTask {
    private static final int RADIUS = 8;
    /**
     * Squared reach of 3 blocks: a block centre 2 across and 2 below her eyes gives 4 + 4 = 8 and
     * is harvested, while one 3 across and 1 up gives 10 and makes her walk.
     */
    private static final double REACH_SQ = 9.0D;

    protected abstract boolean shouldHarvest(EntityMaid maid, int x, int y, int z, Block block, int metadata);

    protected void harvest(EntityMaid maid, Target target, EntityPlayer actor) {
        // The effect plays only when MaidWorldActions.harvest reports success; -1 goes where
        // TaskFarm passes a crop's reset metadata.
        if (MaidWorldActions.harvest(maid, actor, target.x, target.y, target.z, target.block, target.metadata, -1,
            target.block.getDrops(maid.field_70170_p, target.x, target.y, target.z, target.metadata, 0), false)) {
            playHarvestEffect(maid, target);
        }
    }

    protected void playHarvestEffect(EntityMaid maid, Target target) {
        // Packs the block id into the low 12 bits and the metadata above them, so id 59 with
        // metadata 7 gives 59 + 7 × 4096 = 28731.
        maid.field_70170_p.func_72926_e(2001, target.x, target.y, target.z,
            Block.func_149682_b(target.block) + (target.metadata << 12));
        maid.func_71038_i();
    }

    @Override
    public void tick(EntityMaid maid) {
        if (maid.field_70170_p.field_72995_K || !maid.func_70089_S() || maid.isMaidSleeping() || !maid.isWorkingNow()
            || maid.func_70906_o() || !maid.isPeriodicTick(10)) {
            return;
        }
        Target target = findTarget(maid);
        if (target == null) {
            return;
        }
        double cx = target.x + 0.5D, cy = target.y + 0.5D, cz = target.z + 0.5D;
        maid.func_70671_ap().func_75650_a(cx, cy, cz, 30.0F, 30.0F);
        // Reach is measured from her eyes.
        double dx = cx - maid.field_70165_t, dy = cy - (maid.field_70163_u + maid.func_70047_e()), dz = cz - maid.field_70161_v;
        if (dx * dx + dy * dy + dz * dz > REACH_SQ) {
            // She walks toward the block's bottom y rather than its centre, and no harvest happens
            // on this tick.
            maid.func_70661_as().func_75492_a(cx, target.y, cz, 0.6D);
            return;
        }
        // The actor is closed when the try block ends, and a null actor means nothing is harvested
        // this tick.
        try (MaidWorldActions.Actor actor = MaidWorldActions.open(maid)) {
            if (actor != null) {
                harvest(maid, target, actor.player);
            }
        }
    }

    /**
     * Scans y from 2 below to 3 above her feet and x and z 8 either side, 17 × 17 × 6 = 1734
     * positions. It keeps the nearest accepted one, measured from block centres.
     */
    private Target findTarget(EntityMaid maid) {
        World w = maid.field_70170_p;
        int bx = MathHelper.func_76128_c(maid.field_70165_t);
        int by = MathHelper.func_76128_c(maid.field_70163_u);
        int bz = MathHelper.func_76128_c(maid.field_70161_v);
        Target nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (int y = by - 2; y <= by + 3; y++) {
            for (int x = bx - RADIUS; x <= bx + RADIUS; x++) {
                for (int z = bz - RADIUS; z <= bz + RADIUS; z++) {
                    double distance = maid.func_70092_e(x + 0.5D, y + 0.5D, z + 0.5D);
                    // Distance is tested first, so farther positions skip the availability check,
                    // the block lookups and shouldHarvest. With the strict >=, an equally near
                    // later position never replaces an earlier one.
                    if (distance >= nearestDistance || !MaidWorldActions.available(maid, x, y, z)) {
                        continue;
                    }
                    Block block = w.func_147439_a(x, y, z);
                    int metadata = w.func_72805_g(x, y, z);
                    if (shouldHarvest(maid, x, y, z, block, metadata)) {
                        nearest = new Target(block, x, y, z, metadata);
                        nearestDistance = distance;
                    }
                }
            }
        }
        return nearest;
    }

    protected static final class Target {
        public final Block block;
        public final int x, y, z, metadata;

        public Target(Block block, int x, int y, int z, int metadata) {
            this.block = block;
            this.x = x;
            this.y = y;
            this.z = z;
            this.metadata = metadata;
        }
    }
}
