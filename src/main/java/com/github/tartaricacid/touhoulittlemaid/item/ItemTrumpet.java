/*
 * An item whose use, when world.field_72995_K is false, finds each EntityMaid in the world whose
 * func_70902_q is the using player. It clears home mode and sitting on each one and passes a
 * position offset from the player to func_70634_a. The award is given only if at least one maid
 * matched. The harp sound plays on every such use.
 */
package com.github.tartaricacid.touhoulittlemaid.item;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public final class ItemTrumpet extends Item {
    public ItemTrumpet() {
        this.func_77655_b("touhou_little_maid.trumpet");
        this.func_111206_d("touhou_little_maid:trumpet");
        this.func_77625_d(1);
        this.func_77637_a(CreativeTabs.field_78040_i);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            List<Entity> entities = world.field_72996_f;
            // Counts matched maids, and its value picks each maid's offset.
            int offset = 0;
            for (Entity entity : entities) {
                if (entity instanceof EntityMaid && ((EntityMaid) entity).func_70902_q() == player) {
                    EntityMaid maid = (EntityMaid) entity;
                    maid.setHomeMode(false);
                    maid.setMaidSitting(false);
                    // The x term reads offset before the increment and the z term reads it after.
                    // Maid 1 gets (x-1, z), maid 2 gets (x, z+1), maid 3 gets (x+1, z-1), and maid
                    // 4 repeats maid 1.
                    maid.func_70634_a(player.field_70165_t + offset++ % 3 - 1, player.field_70163_u, player.field_70161_v + offset % 3 - 1);
                }
            }
            if (offset > 0) {
                ModAchievements.award(player, "use_trumpet");
            }
            world.func_72956_a(player, "note.harp", 2.0F, 0.6F);
        }
        // The stack is returned unchanged.
        return stack;
    }
}
