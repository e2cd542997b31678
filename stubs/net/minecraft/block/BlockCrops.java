// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Unlike the game's crops, this implements no IGrowable, and nothing here ages the plant toward
 * meta 7.
 */
public class BlockCrops extends BlockBush {
    public BlockCrops() {
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 1.0F);
    }

    @Override protected boolean func_149854_a(Block soil) { return soil == Blocks.field_150458_ak; }
    protected Item func_149866_i() { return Items.field_151014_N; }
    protected Item func_149865_P() { return Items.field_151015_O; }
    @Override public Item func_149650_a(int meta, Random random, int fortune) { return meta >= 7 ? func_149865_P() : func_149866_i(); }
    @Override public int func_149745_a(Random random) { return 1; }
    @Override public Item func_149694_d(World world, int x, int y, int z) { return func_149866_i(); }

    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
        ArrayList<ItemStack> drops = super.getDrops(world, x, y, z, meta, fortune);
        if (meta >= 7) {
            for (int i = 0; i < 3 + fortune; i++) {
                if (world.field_73012_v.nextInt(15) <= meta) drops.add(new ItemStack(func_149866_i(), 1, 0));
            }
        }
        return drops;
    }
}
