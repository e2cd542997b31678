/*
 * Places a broom entity in the block next to the clicked face, as long as that space is air,
 * editable, and free of colliding boxes and liquid. The entity is spawned and the item consumed
 * only on the server.
 */
package com.github.tartaricacid.touhoulittlemaid.item;

import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityBroom;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public final class ItemBroom extends Item {
    public ItemBroom() {
        this.func_77655_b("touhou_little_maid.broom");
        this.func_111206_d("touhou_little_maid:broom");
        this.func_77625_d(1);
        this.func_77637_a(CreativeTabs.field_78029_e);
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float clickXf, float clickYf, float clickZf) {
        // Side 0 is the bottom face, so clicking the underside never places a broom.
        if (side <= 0 || side > 5 || stack == null || stack.field_77994_a <= 0) {
            return false;
        }

        // Steps one block out from the clicked face. For example, side 1 (top) at y=64 targets
        // y=65, and side 4 moves to x-1.
        if (side == 1) {
            ++y;
        } else if (side == 2) {
            --z;
        } else if (side == 3) {
            ++z;
        } else if (side == 4) {
            --x;
        } else if (side == 5) {
            ++x;
        }

        if (!world.func_147437_c(x, y, z) || !player.func_82247_a(x, y, z, side, stack)) {
            return false;
        }

        // The entity is centred in the block and raised 0.25 above its floor.
        EntityBroom broom = new EntityBroom(world, x + 0.5D, y + 0.25D, z + 0.5D);
        // Rejects placement if the entity's box hits block boxes or other entities, or overlaps
        // liquid.
        if (!world.func_72945_a(broom, broom.field_70121_D).isEmpty() || !world.func_72855_b(broom.field_70121_D) || world.func_72953_d(broom.field_70121_D)) {
            return false;
        }

        if (!world.field_72995_K) {
            broom.setOwner(player);
            // Setting both the current and previous yaw to the player's yaw stops the broom
            // turning on its first rendered frame.
            broom.field_70177_z = player.field_70177_z;
            broom.field_70126_B = broom.field_70177_z;
            if (!world.func_72838_d(broom)) {
                return false;
            }
            // Creative-mode players keep the item.
            if (!player.field_71075_bZ.field_75098_d) {
                --stack.field_77994_a;
            }
            world.func_72956_a(broom, "dig.cloth", 0.75F, 0.8F);
        }
        // The client also reports success without spawning anything, and the entity arrives from
        // the server.
        return true;
    }
}
