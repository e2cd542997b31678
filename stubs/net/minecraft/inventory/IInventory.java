// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IInventory {
    int func_70302_i_();

    ItemStack func_70301_a(int slot);

    void func_70299_a(int slot, ItemStack stack);

    default ItemStack func_70298_a(int slot, int count) {
        ItemStack stack = this.func_70301_a(slot);
        if (stack == null) return null;
        if (stack.field_77994_a <= count) {
            this.func_70299_a(slot, null);
            return stack;
        }
        ItemStack taken = stack.func_77979_a(count);
        this.func_70296_d();
        return taken;
    }

    default int func_70297_j_() { return 64; }

    default void func_70296_d() {
    }

    /**
     * Abstract in Minecraft; here any player passes unless an inventory overrides it.
     */
    default boolean func_70300_a(EntityPlayer player) { return true; }

    default boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
