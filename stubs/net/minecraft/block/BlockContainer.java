// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
    public BlockContainer(Material material) {
        super(material);
    }
}
