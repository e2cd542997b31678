// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.world.World;

/**
 * Lacks Minecraft's 32-tick drink time and right-click start.
 */
public class ItemBucketMilk extends Item {
    public ItemBucketMilk() {
        func_77625_d(1);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        if (!player.field_71075_bZ.field_75098_d) --stack.field_77994_a;
        if (!world.field_72995_K) player.curePotionEffects(stack);
        return stack.field_77994_a <= 0 ? new ItemStack(Items.field_151133_ar) : stack;
    }
}
