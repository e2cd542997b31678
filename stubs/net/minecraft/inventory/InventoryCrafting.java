// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.inventory;

public class InventoryCrafting extends InventoryBasic {
    private final Container eventHandler;

    public InventoryCrafting(Container eventHandler, int width, int height) {
        super("container.crafting", false, width * height);
        this.eventHandler = eventHandler;
    }

    @Override
    public void func_70296_d() { eventHandler.func_75130_a(this); }
}
