// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockOldLog extends Block {
    /**
     * Unlike the game's logs, breaking this sends no decay signal to nearby leaves.
     */
    public BlockOldLog() {
        super(Material.field_151575_d);
        func_149711_c(2.0F);
    }

    @Override
    public int func_149692_a(int meta) {
        return meta & 3;
    }

    @Override
    public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        int axis = side == 0 || side == 1 ? 0 : side == 2 || side == 3 ? 8 : 4;
        return (meta & 3) | axis;
    }
}
