// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

public class ItemMonsterPlacer extends Item {
    public ItemMonsterPlacer() {
        func_77627_a(true);
    }
}
