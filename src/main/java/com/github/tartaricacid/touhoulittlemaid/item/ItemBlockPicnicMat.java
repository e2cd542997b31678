/*
 * Lets the picnic mat item open a picnic basket GUI when used in the air, and lets it be placed as
 * a block only when the basket stored in its NBT holds no items.
 */
package com.github.tartaricacid.touhoulittlemaid.item;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidGuiHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

/** Used in the air it opens its basket; it is placed only while the basket is empty. */
public final class ItemBlockPicnicMat extends ItemBlock {
    public ItemBlockPicnicMat(Block block) {
        super(block);
        // With a stack size of 1, each mat keeps its own basket contents in its own NBT tag.
        this.func_77625_d(1);
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // A mat with items in its basket refuses placement before ItemBlock is even asked.
        return isEmpty(stack) && super.func_77648_a(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Only the server opens the GUI, and openGui also opens the matching page on the client.
        if (!world.field_72995_K) {
            // The player's floored position fills the coordinate arguments, but the handler
            // ignores them for PICNIC_BASKET.
            player.openGui(TouhouLittleMaid.INSTANCE, MaidGuiHandler.PICNIC_BASKET, world,
                MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u),
                MathHelper.func_76128_c(player.field_70161_v));
        }
        return stack;
    }

    /** As ContainerPicnicBasket saves the basket. */
    private static boolean isEmpty(ItemStack stack) {
        // A stack with no tag counts as empty. A missing compound or list reads as empty, so it
        // also has zero entries.
        return !stack.func_77942_o()
            || stack.func_77978_p().func_74775_l("PicnicBasketContainer").func_150295_c("Items", Constants.NBT.TAG_COMPOUND).func_74745_c() == 0;
    }
}
