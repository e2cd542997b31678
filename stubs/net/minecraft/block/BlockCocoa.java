// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import java.util.ArrayList;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

/**
 * Unlike the game's cocoa, this implements no IGrowable, and nothing here ages the pod on random
 * ticks.
 */
public class BlockCocoa extends Block {
    public BlockCocoa() {
        super(Material.field_151585_k);
    }

    @Override
    public boolean func_149718_j(World world, int x, int y, int z) {
        int direction = world.func_72805_g(x, y, z) & 3;
        x += Direction.field_71583_a[direction];
        z += Direction.field_71581_b[direction];
        return world.func_147439_a(x, y, z) == Blocks.field_150364_r && (world.func_72805_g(x, y, z) & 3) == 3;
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block neighbour) {
        if (!func_149718_j(world, x, y, z)) {
            func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
            world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 2);
        }
    }

    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        drops.add(new ItemStack(Items.field_151100_aR, ((meta & 12) >> 2) >= 2 ? 3 : 1, 3));
        return drops;
    }

    @Override public Item func_149694_d(World world, int x, int y, int z) { return Items.field_151100_aR; }
    @Override public int func_149643_k(World world, int x, int y, int z) { return 3; }
    @Override public boolean func_149662_c() { return false; }
    @Override public boolean func_149686_d() { return false; }
}
