// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSnow extends Block {
    public BlockSnow() {
        super(Material.field_151597_y);
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    /**
     * The game's box rises one eighth per layer, while here meta below 3 gives null and meta 3 or
     * more gives a fixed half block.
     */
    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        int layers = world.func_72805_g(x, y, z) & 7;
        return layers >= 3 ? AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 0.5F, z + 1) : null;
    }

    @Override
    public boolean func_149742_c(World world, int x, int y, int z) {
        Block below = world.func_147439_a(x, y - 1, z);
        return super.func_149742_c(world, x, y, z) && (below.func_149662_c() && below.func_149688_o().func_76230_c()
                || below == this && (world.func_72805_g(x, y - 1, z) & 7) == 7);
    }

    @Override public Item func_149650_a(int meta, Random random, int fortune) { return Items.field_151126_ay; }
    @Override public int quantityDropped(int meta, int fortune, Random random) { return (meta & 7) + 1; }
    @Override public boolean isReplaceable(IBlockAccess world, int x, int y, int z) { return world.func_72805_g(x, y, z) == 0; }
    @Override public boolean func_149662_c() { return false; }
    @Override public boolean func_149686_d() { return false; }
}
