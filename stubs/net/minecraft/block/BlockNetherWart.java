// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.world.World;

/**
 * Unlike the game's wart, which grows toward meta 3 on random ticks, this never ages.
 */
public class BlockNetherWart extends BlockBush {
    public BlockNetherWart() {
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 1.0F);
    }

    @Override protected boolean func_149854_a(Block soil) { return soil == Blocks.field_150425_aM; }
    @Override public Item func_149650_a(int meta, Random random, int fortune) { return Items.field_151075_bm; }
    @Override public Item func_149694_d(World world, int x, int y, int z) { return Items.field_151075_bm; }

    @Override
    public int quantityDropped(int meta, int fortune, Random random) {
        return meta >= 3 ? 2 + random.nextInt(3) + (fortune > 0 ? random.nextInt(fortune + 1) : 0) : 1;
    }
}
