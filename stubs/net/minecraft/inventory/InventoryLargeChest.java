// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.inventory;

public class InventoryLargeChest {
    public boolean func_90010_a(IInventory inventory) { return false; }
}
