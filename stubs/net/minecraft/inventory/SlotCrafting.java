// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class SlotCrafting extends Slot {
    private final IInventory craftMatrix;
    private final EntityPlayer thePlayer;

    public SlotCrafting(EntityPlayer player, IInventory matrix, IInventory result, int index, int x, int y) {
        super(result, index, x, y);
        this.thePlayer = player;
        this.craftMatrix = matrix;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) { return false; }

    @Override
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
            ItemStack used = craftMatrix.func_70301_a(i);
            if (used == null) continue;
            craftMatrix.func_70298_a(i, 1);
            ItemStack left = used.func_77973_b().getContainerItem(used);
            if (left == null) continue;
            // This stub tries the grid first; Forge by default tries the player's inventory first,
            // then the grid, then drops the item.
            if (craftMatrix.func_70301_a(i) == null) craftMatrix.func_70299_a(i, left);
            else if (!thePlayer.field_71071_by.func_70441_a(left)) thePlayer.func_71019_a(left, false);
        }
    }
}
