/*
 * Harvest task that clears snow layers only, collecting drops and wearing down the tool just when
 * a shovel sits in the maid's first equipment slot.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;

public final class TaskSnow extends AbstractHarvestTask
{
    @Override
    public String getId()
    {
        return "touhou_little_maid:snow";
    }

    @Override
    protected boolean shouldHarvest(EntityMaid maid, int x, int y, int z, Block block, int metadata)
    {
        return block == Blocks.field_150431_aC;
    }

    @Override
    protected void harvest(EntityMaid maid, Target target, EntityPlayer actor)
    {
        ItemStack held = maid.getMaidEquipmentInventory().func_70301_a(0);
        boolean hasShovel = held != null && held.func_77973_b() instanceof ItemSpade;
        // Snow only drops items when cleared with a shovel
        ArrayList<ItemStack> drops = hasShovel ? target.block.getDrops(maid.field_70170_p, target.x, target.y,
                target.z, target.metadata, 0) : new ArrayList<>();
        // Drops are fixed before the call with fortune 0; on success the harvest effect plays and
        // a shovel takes 1 damage, being removed from its slot once its stack size reaches zero.
        if (!MaidWorldActions.harvest(maid, actor, target.x, target.y, target.z, target.block,
                target.metadata, -1, drops, false))
            return;
        playHarvestEffect(maid, target);
        if (hasShovel)
        {
            held.func_77972_a(1, maid);
            if (held.field_77994_a <= 0)
                maid.getMaidEquipmentInventory().func_70299_a(0, null);
            maid.getMaidEquipmentInventory().func_70296_d();
        }
    }
}
