// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockColored extends Block {
    public BlockColored(Material material) {
        super(material);
    }

    @Override
    public int func_149692_a(int meta) {
        return meta;
    }
}
