// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

public class ItemSeeds extends Item implements IPlantable {
    private final Block field_150925_a;

    /**
     * The soil argument is dropped here, while Minecraft stores it in a field, though its planting
     * check likewise asks canSustainPlant.
     */
    public ItemSeeds(Block crop, Block soil) {
        field_150925_a = crop;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return plant(this, field_150925_a, stack, player, world, x, y, z, side);
    }

    static boolean plant(IPlantable plant, Block crop, ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) {
        if (side != 1 || !player.func_82247_a(x, y, z, side, stack) || !player.func_82247_a(x, y + 1, z, side, stack)) return false;
        if (world.func_147439_a(x, y, z).canSustainPlant(world, x, y, z, ForgeDirection.UP, plant) && world.func_147437_c(x, y + 1, z)) {
            world.func_147465_d(x, y + 1, z, crop, 0, 3);
            --stack.field_77994_a;
            return true;
        }
        return false;
    }

    @Override public Block getPlant(IBlockAccess world, int x, int y, int z) { return field_150925_a; }
    @Override public int getPlantMetadata(IBlockAccess world, int x, int y, int z) { return 0; }
}
