// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockStaticLiquid extends Block {
    /**
     * Unlike the game's still liquid, this never turns into flowing liquid when a neighbour
     * changes.
     */
    public BlockStaticLiquid(Material material) {
        super(material);
    }

    @Override public AxisAlignedBB func_149668_a(World world, int x, int y, int z) { return null; }
    @Override public Item func_149650_a(int meta, Random random, int fortune) { return null; }
    @Override public boolean func_149662_c() { return false; }
    @Override public boolean func_149686_d() { return false; }
}
