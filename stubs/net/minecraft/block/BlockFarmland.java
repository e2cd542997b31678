// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockFarmland extends Block {
    /**
     * Unlike the game's farmland, this has no moisture, no drying and no trampling.
     */
    public BlockFarmland() {
        super(Material.field_151578_c);
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.9375F, 1.0F);
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
    }

    @Override public Item func_149650_a(int meta, Random random, int fortune) { return Item.func_150898_a(Blocks.field_150346_d); }
    @Override public boolean func_149662_c() { return false; }
    @Override public boolean func_149686_d() { return false; }
}
