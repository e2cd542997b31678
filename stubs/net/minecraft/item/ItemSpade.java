// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

public class ItemSpade extends ItemTool {
    public ItemSpade(ToolMaterial material) {
        super(1.0F, material, "shovel");
    }
}
