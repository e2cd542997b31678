/*
 * Places a chair entity on top of a block, facing the player. The chair takes its data from the
 * stack's NBT and is owned by the placing player.
 */
package com.github.tartaricacid.touhoulittlemaid.item;

import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityChair;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Places an EntityChair with the stack's "ModelId" (the cushion when the stack has none). */
public final class ItemChair extends Item {
    public ItemChair() {
        this.func_77655_b("touhou_little_maid.chair");
        this.func_111206_d("touhou_little_maid:chair");
        this.func_77637_a(CreativeTabs.field_78031_c);
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Placement needs the top face (side 1), an air block above it, and permission for the
        // player to edit that spot.
        if (side != 1 || !world.func_147437_c(x, y + 1, z) || !player.func_82247_a(x, y + 1, z, side, stack)) {
            return false;
        }
        EntityChair chair = new EntityChair(world);
        // The chair is centred on the block above, with its yaw turned 180 degrees from the
        // player's so that it faces back toward them.
        chair.func_70012_b(x + 0.5D, y + 1, z + 0.5D, player.field_70177_z + 180.0F, 0.0F);
        // If anything collides with the chair's bounding box at that spot, placement is refused.
        if (!world.func_72945_a(chair, chair.field_70121_D).isEmpty()) {
            return false;
        }
        // The client only reports success. The real chair is spawned on the server.
        if (!world.field_72995_K) {
            if (stack.func_77942_o()) {
                chair.readChairData(stack.func_77978_p());
            }
            chair.setOwner(player);
            // If the spawn fails, the stack is not used up.
            if (!world.func_72838_d(chair)) {
                return false;
            }
            // Creative players keep the item.
            if (!player.field_71075_bZ.field_75098_d) {
                --stack.field_77994_a;
            }
        }
        return true;
    }
}
