// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final ItemStack[] inventoryContents;

    /**
     * Title and name flag are dropped; Minecraft keeps them as the inventory's name.
     */
    public InventoryBasic(String title, boolean customName, int size) { this.inventoryContents = new ItemStack[size]; }

    @Override
    public int func_70302_i_() { return inventoryContents.length; }

    @Override
    public ItemStack func_70301_a(int slot) { return slot >= 0 && slot < inventoryContents.length ? inventoryContents[slot] : null; }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        inventoryContents[slot] = stack;
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) stack.field_77994_a = this.func_70297_j_();
        this.func_70296_d();
    }
}
