// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryLargeChest implements IInventory {
    private final IInventory upperChest, lowerChest;

    public InventoryLargeChest(String name, IInventory upper, IInventory lower) {
        this.upperChest = upper == null ? lower : upper;
        this.lowerChest = lower == null ? upper : lower;
    }

    public boolean func_90010_a(IInventory inventory) { return upperChest == inventory || lowerChest == inventory; }

    private IInventory part(int slot) { return slot >= upperChest.func_70302_i_() ? lowerChest : upperChest; }

    private int index(int slot) { return slot >= upperChest.func_70302_i_() ? slot - upperChest.func_70302_i_() : slot; }

    @Override
    public int func_70302_i_() { return upperChest.func_70302_i_() + lowerChest.func_70302_i_(); }

    @Override
    public ItemStack func_70301_a(int slot) { return part(slot).func_70301_a(index(slot)); }

    @Override
    public void func_70299_a(int slot, ItemStack stack) { part(slot).func_70299_a(index(slot), stack); }

    @Override
    public void func_70296_d() {
        upperChest.func_70296_d();
        lowerChest.func_70296_d();
    }
}
