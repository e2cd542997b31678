// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockBush extends Block implements IPlantable {
    public BlockBush(Material material) {
        // There is no random ticking here. The stay check runs only on a neighbour change, while
        // Minecraft's bush also checks on random ticks.
        super(material);
        func_149676_a(0.3F, 0.0F, 0.3F, 0.7F, 0.6F, 0.7F);
    }

    public BlockBush() {
        this(Material.field_151585_k);
    }

    protected boolean func_149854_a(Block soil) {
        return soil == Blocks.field_150349_c || soil == Blocks.field_150346_d || soil == Blocks.field_150458_ak;
    }

    @Override
    public boolean func_149742_c(World world, int x, int y, int z) {
        return super.func_149742_c(world, x, y, z) && world.func_147439_a(x, y - 1, z).canSustainPlant(world, x, y - 1, z, ForgeDirection.UP, this);
    }

    @Override
    public boolean func_149718_j(World world, int x, int y, int z) {
        return world.func_147439_a(x, y - 1, z).canSustainPlant(world, x, y - 1, z, ForgeDirection.UP, this);
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block neighbour) {
        if (!func_149718_j(world, x, y, z)) {
            func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
            world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 2);
        }
    }

    @Override public AxisAlignedBB func_149668_a(World world, int x, int y, int z) { return null; }
    @Override public boolean func_149662_c() { return false; }
    /**
     * The render type is left at Block's 0, while Minecraft's BlockBush returns 1.
     */
    @Override public boolean func_149686_d() { return false; }
    @Override public Block getPlant(IBlockAccess world, int x, int y, int z) { return this; }
    @Override public int getPlantMetadata(IBlockAccess world, int x, int y, int z) { return world.func_72805_g(x, y, z); }
}
