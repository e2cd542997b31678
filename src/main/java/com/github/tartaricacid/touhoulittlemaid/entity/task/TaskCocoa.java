/*
 * A harvest task for cocoa pods that also replants them. Ripe pods go through the inherited
 * harvest. Air blocks beside a jungle log count as targets when the maid carries cocoa beans;
 * there, plant places a new pod through MaidWorldActions.place and uses up one bean only if the
 * placement succeeds.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;

public final class TaskCocoa extends AbstractHarvestTask {
    @Override
    public String getId() {
        return "touhou_little_maid:cocoa";
    }

    /**
     * The growth stage is read as (metadata & 12) >> 2; metadata 9 gives stage 2, so it is
     * harvested, while metadata 5 gives stage 1 and is left alone.
     */
    @Override
    protected boolean shouldHarvest(EntityMaid maid, int x, int y, int z, Block block, int metadata) {
        // Bits 2-3 of the cocoa metadata hold the growth stage
        return block == Blocks.field_150375_by && ((metadata & 12) >> 2) >= 2
            || block == Blocks.field_150350_a && supportDirection(maid, x, y, z) >= 0 && findSeed(maid) != null;
    }

    @Override
    protected void harvest(EntityMaid maid, Target target, EntityPlayer actor) {
        if (target.block == Blocks.field_150350_a) {
            if (plant(maid, target.x, target.y, target.z, actor)) maid.func_71038_i();
        } else {
            super.harvest(maid, target, actor);
        }
    }

    /**
     * Returns the index (0 to 3) of the first horizontal direction in the Direction tables whose
     * neighbour is a loaded log with variant bits 3, or -1 if the target is not available, not
     * air, or has no such neighbour.
     */
    private int supportDirection(EntityMaid maid, int x, int y, int z) {
        if (!MaidWorldActions.available(maid, x, y, z) || !maid.field_70170_p.func_147437_c(x, y, z)) return -1;
        for (int direction = 0; direction < 4; direction++) {
            int sx = x + Direction.field_71583_a[direction], sz = z + Direction.field_71581_b[direction];
            // Cocoa only grows on jungle logs (log metadata variant 3)
            if (MaidWorldActions.available(maid, sx, y, sz)
                && maid.field_70170_p.func_147439_a(sx, y, sz) == Blocks.field_150364_r
                && (maid.field_70170_p.func_72805_g(sx, y, sz) & 3) == 3) return direction;
        }
        return -1;
    }

    private boolean plant(EntityMaid maid, int x, int y, int z, EntityPlayer actor) {
        int direction = supportDirection(maid, x, y, z);
        Seed seed = findSeed(maid);
        if (direction < 0 || seed == null) return false;
        int sx = x + Direction.field_71583_a[direction], sz = z + Direction.field_71581_b[direction];
        // The side of the log facing the cocoa pod
        int clickedFace = Direction.field_71582_c[Direction.field_71580_e[direction]];
        // The metadata is the direction index with growth stage 0. The stack passed in is the
        // inventory's own stack; place hands only a copy to the actor.
        boolean placed = MaidWorldActions.place(maid, actor, x, y, z, Blocks.field_150375_by, direction,
            seed.inventory.func_70301_a(seed.slot), sx, y, sz, clickedFace);
        if (!placed) return false;
        // The bean is taken after placement succeeds, so a cancelled placement costs nothing, and
        // the inventory is then marked changed.
        seed.inventory.func_70298_a(seed.slot, 1);
        seed.inventory.func_70296_d();
        return true;
    }

    private Seed findSeed(EntityMaid maid) {
        IInventory[] inventories = new IInventory[]{maid.getMaidEquipmentInventory(), maid.getMaidTaskInventory(),
            maid.getMaidInventory()};
        // Searches only the first two equipment slots, the whole task inventory and the main
        // inventory up to the backpack capacity. It is capped by each inventory's real size and
        // returns the first slot holding a cocoa bean.
        int[] sizes = new int[]{2, inventories[1].func_70302_i_(), maid.getBackpackCapacity()};
        for (int n = 0; n < inventories.length; n++)
            for (int i = 0; i < Math.min(sizes[n], inventories[n].func_70302_i_()); i++) {
                ItemStack stack = inventories[n].func_70301_a(i);
                // Cocoa beans are dye with damage value 3
                if (stack != null && stack.field_77994_a > 0 && stack.func_77973_b() == Items.field_151100_aR
                    && stack.func_77960_j() == 3)
                    return new Seed(inventories[n], i);
            }
        return null;
    }

    private static final class Seed {
        final IInventory inventory;
        final int slot;

        Seed(IInventory inventory, int slot) {
            this.inventory = inventory;
            this.slot = slot;
        }
    }
}
