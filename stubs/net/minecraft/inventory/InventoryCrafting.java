// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryCrafting implements IInventory {
    private final ItemStack[] stackList;
    private final int inventoryWidth;
    private final Container eventHandler;

    public InventoryCrafting(Container eventHandler, int width, int height) {
        this.stackList = new ItemStack[width * height];
        this.eventHandler = eventHandler;
        this.inventoryWidth = width;
    }

    @Override
    public int func_70302_i_() { return stackList.length; }

    @Override
    public ItemStack func_70301_a(int slot) { return slot >= stackList.length ? null : stackList[slot]; }

    @Override
    public ItemStack func_70298_a(int slot, int count) {
        ItemStack stack = stackList[slot];
        if (stack == null) return null;
        ItemStack taken = stack.field_77994_a <= count ? stack : stack.func_77979_a(count);
        if (taken == stack || stack.field_77994_a == 0) stackList[slot] = null;
        eventHandler.func_75130_a(this);
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = stackList[slot];
        stackList[slot] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        stackList[slot] = stack;
        eventHandler.func_75130_a(this);
    }

    @Override
    public String func_145825_b() { return "container.crafting"; }

    @Override
    public boolean func_145818_k_() { return false; }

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
