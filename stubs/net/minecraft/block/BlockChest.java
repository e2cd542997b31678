// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends BlockContainer {
    /**
     * Unlike the game's chest constructor, this takes no normal-or-trapped chest type.
     */
    public BlockChest() {
        super(Material.field_151575_d);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityChest();
    }

    @Override public boolean func_149662_c() { return false; }
    @Override public boolean func_149686_d() { return false; }
}
