// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class BlockStem extends BlockBush {
    private final boolean melon;

    /**
     * The game's constructor takes the fruit block, but this takes a melon flag, and nothing here
     * grows the stem or places fruit.
     */
    public BlockStem(boolean melon) {
        this.melon = melon;
        func_149676_a(0.375F, 0.0F, 0.375F, 0.625F, 0.25F, 0.625F);
    }

    private Item seed() { return melon ? Items.field_151081_bc : Items.field_151080_bb; }
    @Override protected boolean func_149854_a(Block soil) { return soil == Blocks.field_150458_ak; }
    @Override public Item func_149650_a(int meta, Random random, int fortune) { return null; }
    @Override public Item func_149694_d(World world, int x, int y, int z) { return seed(); }

    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        for (int i = 0; i < 3; i++) {
            if (world.field_73012_v.nextInt(15) <= meta) drops.add(new ItemStack(seed()));
        }
        return drops;
    }
}
