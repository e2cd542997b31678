// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCraftResult extends InventoryBasic {
    public InventoryCraftResult() { super("Result", false, 1); }

    @Override
    public ItemStack func_70298_a(int slot, int count) { return super.func_70298_a(slot, Integer.MAX_VALUE); }
}
