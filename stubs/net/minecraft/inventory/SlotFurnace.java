// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.inventory;

import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.world.World;

public class SlotFurnace extends Slot {
    public SlotFurnace(EntityPlayer player, IInventory inventory, int index, int x, int y) { super(inventory, index, x, y); }

    @Override
    public boolean func_75214_a(ItemStack stack) { return false; }

    // Taking output grants its smelting experience as an orb at the player; a fraction is a chance of one more.
    @Override
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        World world = player.field_70170_p;
        float experience = stack.field_77994_a * FurnaceRecipes.func_77602_a().func_151398_b(stack);
        int whole = (int) experience;
        if (world.field_73012_v.nextFloat() < experience - whole) whole++;
        if (!world.field_72995_K && whole > 0) {
            world.func_72838_d(new EntityXPOrb(world, player.field_70165_t, player.field_70163_u + 0.5D, player.field_70161_v + 0.5D, whole));
        }
        super.func_82870_a(player, stack);
    }
}
