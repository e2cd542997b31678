// Stand-in for the host (Minecraft 1.7.10 / Forge): an item that places a block without being its block item (cake). Not part of the mod.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ItemReed extends Item {
    private final Block field_150935_a;

    public ItemReed(Block block) {
        field_150935_a = block;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (!world.func_147439_a(x, y, z).isReplaceable(world, x, y, z)) {
            ForgeDirection d = ForgeDirection.getOrientation(side);
            x += d.offsetX;
            y += d.offsetY;
            z += d.offsetZ;
        }
        if (stack.field_77994_a == 0 || !player.func_82247_a(x, y, z, side, stack)
                || !world.func_147439_a(x, y, z).isReplaceable(world, x, y, z) || !field_150935_a.func_149742_c(world, x, y, z)) {
            return false;
        }
        int meta = field_150935_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, 0);
        if (world.func_147465_d(x, y, z, field_150935_a, meta, 3)) {
            if (world.func_147439_a(x, y, z) == field_150935_a) {
                field_150935_a.func_149689_a(world, x, y, z, player, stack);
                field_150935_a.func_149714_e(world, x, y, z, meta);
            }
            --stack.field_77994_a;
        }
        return true;
    }
}
