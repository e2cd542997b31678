// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockCake extends Block {
    public BlockCake() {
        super(Material.field_151568_F);
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        float minX = (1 + world.func_72805_g(x, y, z) * 2) / 16.0F;
        return AxisAlignedBB.func_72330_a(x + minX, y, z + 0.0625F, x + 0.9375F, y + 0.4375F, z + 0.9375F);
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Minecraft eats only when canEat(false) holds, which fails when damage is disabled, as in
        // creative mode. This stub lets creative players eat even with a full food bar.
        if (player.field_71075_bZ.field_75098_d || player.func_71024_bL().func_75121_c()) {
            player.func_71024_bL().func_75122_a(2, 0.1F);
            int bites = world.func_72805_g(x, y, z) + 1;
            if (bites >= 6) world.func_147468_f(x, y, z);
            else world.func_72921_c(x, y, z, bites, 2);
        }
        return true;
    }

    @Override
    public boolean func_149742_c(World world, int x, int y, int z) {
        return super.func_149742_c(world, x, y, z) && func_149718_j(world, x, y, z);
    }

    @Override
    public boolean func_149718_j(World world, int x, int y, int z) {
        return world.func_147439_a(x, y - 1, z).func_149688_o().func_76220_a();
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block neighbour) {
        if (!func_149718_j(world, x, y, z)) world.func_147468_f(x, y, z);
    }

    @Override public int func_149745_a(Random random) { return 0; }
    @Override public Item func_149650_a(int meta, Random random, int fortune) { return null; }
    @Override public Item func_149694_d(World world, int x, int y, int z) { return Items.field_151105_aU; }
    @Override public boolean func_149662_c() { return false; }
    @Override public boolean func_149686_d() { return false; }
}
