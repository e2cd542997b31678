// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private String inventoryTitle;
    private final int slotsCount;
    private final ItemStack[] inventoryContents;
    private boolean customName;

    public InventoryBasic(String title, boolean customName, int size) {
        this.inventoryTitle = title;
        this.customName = customName;
        this.slotsCount = size;
        this.inventoryContents = new ItemStack[size];
    }

    @Override
    public int func_70302_i_() { return slotsCount; }

    @Override
    public ItemStack func_70301_a(int slot) { return slot >= 0 && slot < slotsCount ? inventoryContents[slot] : null; }

    @Override
    public ItemStack func_70298_a(int slot, int count) {
        ItemStack stack = inventoryContents[slot];
        if (stack == null) return null;
        ItemStack taken = stack.field_77994_a <= count ? stack : stack.func_77979_a(count);
        if (taken == stack || stack.field_77994_a == 0) inventoryContents[slot] = null;
        this.func_70296_d();
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = inventoryContents[slot];
        inventoryContents[slot] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        inventoryContents[slot] = stack;
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) stack.field_77994_a = this.func_70297_j_();
        this.func_70296_d();
    }

    @Override
    public String func_145825_b() { return inventoryTitle; }

    @Override
    public boolean func_145818_k_() { return customName; }

    @Override
    public int func_70297_j_() { return 64; }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) { return true; }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
