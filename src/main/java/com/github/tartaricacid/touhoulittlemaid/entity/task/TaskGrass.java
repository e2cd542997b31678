/*
 * Harvest task that targets tall grass, flowers and the lower half of double plants, leaving
 * single plants to the inherited harvest and handling double plants itself.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public final class TaskGrass extends AbstractHarvestTask
{
    @Override
    public String getId()
    {
        return "touhou_little_maid:grass";
    }

    @Override
    protected boolean shouldHarvest(EntityMaid maid, int x, int y, int z, Block block, int metadata)
    {
        // For double plants only the lower half (bit 8 clear) is targeted
        return block instanceof BlockTallGrass || block instanceof BlockFlower ||
                (block instanceof BlockDoublePlant && (metadata & 8) == 0);
    }

    @Override
    protected void harvest(EntityMaid maid, Target target, EntityPlayer actor)
    {
        // Double plants take a separate path: their drops are read with fortune 0 before
        // harvestDouble is called, and the harvest effect plays only when that call reports
        // success.
        if (!(target.block instanceof BlockDoublePlant))
        {
            super.harvest(maid, target, actor);
            return;
        }
        ArrayList<ItemStack> drops = target.block.getDrops(maid.field_70170_p, target.x, target.y, target.z,
                target.metadata, 0);
        if (!MaidWorldActions.harvestDouble(maid, actor, target.x, target.y, target.z, target.block,
                target.metadata, drops))
            return;
        playHarvestEffect(maid, target);
    }
}
