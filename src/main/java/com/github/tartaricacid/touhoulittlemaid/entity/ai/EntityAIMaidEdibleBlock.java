/*
 * Runs a maid AI task that finds a registered edible block near the maid, walks up to it and eats
 * it. The start check sweeps a box of 605 positions a little at a time through a shared cursor. It
 * stores the found coordinates in x, y and z, and the tick and continue checks reuse them. The
 * next field holds a world-time cooldown that the start check honours: reaching the block sets 900
 * ticks, and stopping sets at least 100.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.ai;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.MaidWorldActions;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.MathHelper;

public final class EntityAIMaidEdibleBlock extends EntityAIBase {
    private final EntityMaid maid;
    /**
     * Position in the 605-step sweep (11 x 11 x 5), kept across calls so that each start check
     * resumes where the last one stopped.
     */
    private int cursor;
    private int x;
    private int y;
    private int z;
    /**
     * Ticks spent on the current target; the continue check stops at 100, so setting it to 100
     * ends the task.
     */
    private int elapsed;
    private long next;

    public EntityAIMaidEdibleBlock(EntityMaid maid) {
        this.maid = maid;
        func_75248_a(3);
    }

    /**
     * Shared guard for starting and continuing: server side only, the maid state conditions below,
     * no target entity, and not resting.
     */
    private boolean eligible() {
        return !maid.field_70170_p.field_72995_K && maid.func_70089_S() && maid.func_70909_n() && maid.isHomeMode()
                && !maid.func_70906_o() && !maid.func_70115_ae() && !maid.isMaidSleeping()
                && maid.func_70638_az() == null && maid.getCurrentActivity() != MaidActivity.REST;
    }

    @Override
    public boolean func_75250_a() {
        if (!eligible() || maid.field_70170_p.func_82737_E() < next) {
            return false;
        }
        int cx = MathHelper.func_76128_c(maid.field_70165_t);
        int cy = MathHelper.func_76128_c(maid.field_70163_u);
        int cz = MathHelper.func_76128_c(maid.field_70161_v);
        // Scan an 11x5x11 area around the maid, a few positions per call
        for (int n = 0; n < 32; n++) {
            // Example: index 130 gives an x offset of 130 % 11 - 5 = 4, a z offset of 11 % 11 - 5
            // = -5 and a y offset of 1 - 2 = -1. At 32 steps per call, a full sweep takes 19
            // calls.
            int index = cursor++;
            x = cx + index % 11 - 5;
            z = cz + index / 11 % 11 - 5;
            y = cy + index / 121 - 2;
            if (LegacyEdibleBlocks.matches(maid, x, y, z)
                    && (maid.func_70092_e(x + 0.5, y + 0.5, z + 0.5) <= 4 || approach())) {
                // Wrap here too, so a hit on the last position does not leave the cursor past the
                // box.
                if (cursor >= 605) {
                    cursor = 0;
                }
                elapsed = 0;
                return true;
            }
            // A sweep that found nothing waits 100 ticks before the next one.
            if (cursor >= 605) {
                cursor = 0;
                next = maid.field_70170_p.func_82737_E() + 100L;
                break;
            }
        }
        return false;
    }

    /**
     * Asks the navigator for a path to each of the four horizontal neighbours in turn at speed
     * 0.6, stopping at the first one it accepts.
     */
    private boolean approach() {
        for (int[] side : new int[][] { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } }) {
            if (maid.field_70170_p.func_72899_e(x + side[0], y, z + side[1])
                    && maid.func_70661_as().func_75492_a(
                            x + side[0] + 0.5,
                            y - 1,
                            z + side[1] + 0.5,
                            0.6)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        maid.setEdibleBlockActive(true);
    }

    @Override
    public boolean func_75253_b() {
        return eligible() && elapsed < 100 && LegacyEdibleBlocks.matches(maid, x, y, z);
    }

    @Override
    public void func_75246_d() {
        elapsed++;
        maid.func_70671_ap().func_75650_a(x + 0.5, y + 0.5, z + 0.5, 20, 20);
        // In reach: try one bite through a temporary actor, then end the task and set the 900-tick
        // cooldown whether or not the bite succeeded.
        if (maid.func_70092_e(x + 0.5, y + 0.5, z + 0.5) <= 4) {
            try (MaidWorldActions.Actor actor = MaidWorldActions.open(maid)) {
                if (actor != null) {
                    LegacyEdibleBlocks.consume(maid, actor.player, x, y, z);
                }
            }
            elapsed = 100;
            next = maid.field_70170_p.func_82737_E() + 900L;
        } else if (elapsed % 20 == 0 && !approach()) {
            elapsed = 100;
        }
    }

    @Override
    public void func_75251_c() {
        maid.setEdibleBlockActive(false);
        maid.func_70661_as().func_75499_g();
        // Math.max keeps a longer cooldown set during the tick from being cut to 100.
        next = Math.max(next, maid.field_70170_p.func_82737_E() + 100L);
    }
}
