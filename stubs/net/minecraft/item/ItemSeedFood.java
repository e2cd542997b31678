// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class ItemSeedFood extends ItemFood implements IPlantable {
    private final Block field_150908_b;

    /**
     * The soil argument is dropped here, as in ItemSeeds, while Minecraft stores it.
     */
    public ItemSeedFood(int heal, float saturation, Block crop, Block soil) {
        super(heal, saturation, false);
        field_150908_b = crop;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return ItemSeeds.plant(this, field_150908_b, stack, player, world, x, y, z, side);
    }

    @Override public Block getPlant(IBlockAccess world, int x, int y, int z) { return field_150908_b; }
    @Override public int getPlantMetadata(IBlockAccess world, int x, int y, int z) { return 0; }
}
