// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

public class BlockTallGrass extends BlockBush implements IShearable {
    public BlockTallGrass() {
        func_149676_a(0.1F, 0.0F, 0.1F, 0.9F, 0.8F, 0.9F);
    }

    @Override public Item func_149650_a(int meta, Random random, int fortune) { return null; }

    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        // This always drops wheat seeds, whereas the game draws from Forge's grass-seed list,
        // which other mods can extend.
        if (world.field_73012_v.nextInt(8) == 0) drops.add(new ItemStack(Items.field_151014_N));
        return drops;
    }

    @Override
    public boolean isShearable(ItemStack item, IBlockAccess world, int x, int y, int z) {
        return true;
    }

    @Override
    public ArrayList<ItemStack> onSheared(ItemStack item, IBlockAccess world, int x, int y, int z, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        drops.add(new ItemStack(this, 1, world.func_72805_g(x, y, z)));
        return drops;
    }
}
