/*
 * Farming job built on AbstractHarvestTask that handles two kinds of target. For a block
 * registered in LegacyCropRegistry, it harvests the mature crop with a metadata reset from the
 * crop's resetMetadata. For an empty spot, it plants the first seed findSeed finds in her hands,
 * task inventory or backpack. Both successful actions award the farming achievement.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.api.task.ILegacyCrop;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Harvests mature crops to their reset stage and plants seeds from her inventories. */
public final class TaskFarm extends AbstractHarvestTask {
    @Override
    public String getId() {
        return "touhou_little_maid:farm";
    }

    @Override
    protected boolean shouldHarvest(EntityMaid maid, int x, int y, int z, Block block, int metadata) {
        World w = maid.field_70170_p;
        // A registered crop counts only when mature and is never treated as a place to plant.
        if (LegacyCropRegistry.get(block) != null) {
            return LegacyCropRegistry.isMature(w, x, y, z);
        }
        // Only air above a non-air block can take a seed.
        return w.func_147437_c(x, y, z) && !w.func_147437_c(x, y - 1, z) && findSeed(maid, x, y, z) >= 0;
    }

    @Override
    protected void harvest(EntityMaid maid, Target target, EntityPlayer actor) {
        World w = maid.field_70170_p;
        // A null crop means the target was chosen as a planting spot in shouldHarvest.
        ILegacyCrop crop = LegacyCropRegistry.get(target.block);
        if (crop == null) {
            if (plant(maid, target, actor)) {
                maid.func_71038_i();
                ModAchievements.award(maid, "maid_farm");
            }
            return;
        }
        // The reset metadata replaces the -1 used by the base harvest, so a successful harvest
        // uses the crop's own reset stage.
        int reset = crop.resetMetadata(w, target.x, target.y, target.z, target.metadata);
        if (MaidWorldActions.harvest(maid, actor, target.x, target.y, target.z, target.block, target.metadata, reset,
            target.block.getDrops(w, target.x, target.y, target.z, target.metadata, 0), false)) {
            playHarvestEffect(maid, target);
            ModAchievements.award(maid, "maid_farm");
        }
    }

    private boolean plant(EntityMaid maid, Target target, EntityPlayer actor) {
        // The search is repeated because Target carries no slot, and the seed found earlier may
        // have moved or been used since.
        int found = findSeed(maid, target.x, target.y, target.z);
        if (found < 0) {
            return false;
        }
        // Decodes findSeed's packed value. 259 gives inventory 259 >> 8 = 1, the task inventory,
        // and slot 259 & 255 = 3.
        IInventory inventory = inventories(maid)[found >> 8];
        int slot = found & 255;
        ItemStack seed = inventory.func_70301_a(slot);
        World w = maid.field_70170_p;
        Block plant = LegacyCropRegistry.plantBlock(w, target.x, target.y, target.z, seed);
        if (plant == null || !MaidWorldActions.place(maid, actor, target.x, target.y, target.z, plant,
            LegacyCropRegistry.plantMetadata(w, target.x, target.y, target.z, seed), seed)) {
            return false;
        }
        // The seed is used up only after the placement succeeds.
        inventory.func_70298_a(slot, 1);
        inventory.func_70296_d();
        return true;
    }

    private static IInventory[] inventories(EntityMaid maid) {
        // The array order is the index that findSeed packs into its high bits, so findSeed and
        // plant must both use this method.
        return new IInventory[]{maid.getMaidEquipmentInventory(), maid.getMaidTaskInventory(), maid.getMaidInventory()};
    }

    /** Hands, task inventory, then backpack: inventory << 8 | slot of the first seed that fits, or -1. */
    private static int findSeed(EntityMaid maid, int x, int y, int z) {
        IInventory[] inventories = inventories(maid);
        // Only the first 2 equipment slots, her hands, are searched, and the backpack is capped at
        // getBackpackCapacity. Each cap is also bounded by the inventory's real size in the loop
        // below.
        int[] sizes = {2, inventories[1].func_70302_i_(), maid.getBackpackCapacity()};
        for (int n = 0; n < inventories.length; n++) {
            for (int i = 0; i < Math.min(sizes[n], inventories[n].func_70302_i_()); i++) {
                if (LegacyCropRegistry.canPlant(maid.field_70170_p, x, y, z, inventories[n].func_70301_a(i))) {
                    // The slot sits in the low 8 bits, so this packing holds only for slot indexes
                    // below 256.
                    return n << 8 | i;
                }
            }
        }
        return -1;
    }
}
