// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        field_150939_a = block;
        BLOCK_ITEMS.put(block, this);
    }

    public Block func_150914_c() { return field_150939_a; }
    public int func_77647_b(int damage) { return field_77787_bX ? damage : 0; }
    @Override public String func_77658_a() { return field_150939_a.func_149739_a(); }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        Block clicked = world.func_147439_a(x, y, z);
        if (clicked == Blocks.field_150431_aC && (world.func_72805_g(x, y, z) & 7) < 1) {
            side = 1;
        } else if (!clicked.isReplaceable(world, x, y, z)) {
            ForgeDirection d = ForgeDirection.getOrientation(side);
            x += d.offsetX;
            y += d.offsetY;
            z += d.offsetZ;
        }
        net.minecraft.util.AxisAlignedBB box = field_150939_a.func_149668_a(world, x, y, z);
        if (stack.field_77994_a == 0 || !player.func_82247_a(x, y, z, side, stack)
                || y == 255 && field_150939_a.func_149688_o().func_76220_a()
                || !world.func_147439_a(x, y, z).isReplaceable(world, x, y, z) || !field_150939_a.func_149705_a(world, x, y, z, side)
                || box != null && !world.func_72855_b(box)) {
            return false;
        }
        int meta = field_150939_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()));
        if (world.func_147465_d(x, y, z, field_150939_a, meta, 3)) {
            // When the block is set, Minecraft plays the block's placement sound before taking one
            // item from the stack; this stub plays no sound.
            if (world.func_147439_a(x, y, z) == field_150939_a) {
                field_150939_a.func_149689_a(world, x, y, z, player, stack);
                field_150939_a.func_149714_e(world, x, y, z, meta);
            }
            --stack.field_77994_a;
        }
        return true;
    }
}
