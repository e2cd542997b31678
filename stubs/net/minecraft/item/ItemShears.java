// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

public class ItemShears extends Item {
    public ItemShears() {
        func_77625_d(1);
        func_77656_e(238);
    }
}
