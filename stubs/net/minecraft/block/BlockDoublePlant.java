// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

/**
 * Unlike the game's double plant, this implements no IGrowable.
 */
public class BlockDoublePlant extends BlockBush implements IShearable {
    public BlockDoublePlant() {
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    private static boolean grass(int meta) {
        return (meta & 7) == 2 || (meta & 7) == 3;
    }

    @Override
    public boolean func_149718_j(World world, int x, int y, int z) {
        // This reads the meta even when another block stands here, whereas the game's version
        // first checks that the block is itself and otherwise falls back to the plain bush test.
        if ((world.func_72805_g(x, y, z) & 8) != 0) return world.func_147439_a(x, y - 1, z) == this;
        return world.func_147439_a(x, y + 1, z) == this && super.func_149718_j(world, x, y, z);
    }

    @Override
    public boolean func_149742_c(World world, int x, int y, int z) {
        return super.func_149742_c(world, x, y, z) && world.func_147437_c(x, y + 1, z);
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, net.minecraft.entity.EntityLivingBase placer, ItemStack stack) {
        world.func_147465_d(x, y + 1, z, this, 8, 2);
    }

    @Override
    public Item func_149650_a(int meta, Random random, int fortune) {
        return (meta & 8) != 0 || grass(meta) ? null : Item.func_150898_a(this);
    }

    @Override public int func_149692_a(int meta) { return (meta & 8) != 0 ? 0 : meta & 7; }

    @Override
    public boolean isShearable(ItemStack item, IBlockAccess world, int x, int y, int z) {
        int meta = world.func_72805_g(x, y, z);
        return (meta & 8) == 0 && grass(meta);
    }

    @Override
    public ArrayList<ItemStack> onSheared(ItemStack item, IBlockAccess world, int x, int y, int z, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        drops.add(new ItemStack(net.minecraft.init.Blocks.field_150329_H, 2, (world.func_72805_g(x, y, z) & 7) == 3 ? 2 : 1));
        return drops;
    }
}
