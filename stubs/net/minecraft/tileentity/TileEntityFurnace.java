// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;

public class TileEntityFurnace extends TileEntity implements ISidedInventory {
    private final ItemStack[] furnaceItemStacks = new ItemStack[3];
    public int field_145956_a, field_145963_i, field_145961_j;

    /**
     * Only wood-material blocks, sticks, coal and lava buckets burn here. The real method also
     * covers wooden slabs, wooden tools, saplings, blaze rods and fuel handlers registered with
     * Forge.
     */
    public static int func_145952_a(ItemStack stack) {
        if (stack == null) return 0;
        Item item = stack.func_77973_b();
        Block block = Block.func_149634_a(item);
        if (block != Blocks.field_150350_a && block.func_149688_o() == Material.field_151575_d) return 300;
        if (item == Items.field_151055_y) return 100;
        if (item == Items.field_151044_h) return 1600;
        if (item == Items.field_151129_at) return 20000;
        return 0;
    }

    public static boolean func_145954_b(ItemStack stack) { return func_145952_a(stack) > 0; }

    /**
     * Skips the real furnace's check that the output slot is empty or holds the same item with
     * room left, so a different item or a full stack is still merged.
     */
    public void func_145949_j() {
        ItemStack result = furnaceItemStacks[0] == null ? null : FurnaceRecipes.func_77602_a().func_151395_a(furnaceItemStacks[0]);
        if (result == null) return;
        if (furnaceItemStacks[2] == null) furnaceItemStacks[2] = result.func_77946_l();
        else furnaceItemStacks[2].field_77994_a += result.field_77994_a;
        if (--furnaceItemStacks[0].field_77994_a <= 0) furnaceItemStacks[0] = null;
    }

    @Override
    public int func_70302_i_() { return 3; }

    @Override
    public ItemStack func_70301_a(int slot) { return furnaceItemStacks[slot]; }

    @Override
    public void func_70299_a(int slot, ItemStack stack) { furnaceItemStacks[slot] = stack; }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) { return slot != 2 && (slot != 1 || func_145954_b(stack)); }

    @Override
    public int[] func_94128_d(int side) { return side == 0 ? new int[] {2, 1} : side == 1 ? new int[] {0} : new int[] {1}; }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) { return this.func_94041_b(slot, stack); }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return side != 0 || slot != 1 || stack.func_77973_b() == Items.field_151133_ar;
    }
}
