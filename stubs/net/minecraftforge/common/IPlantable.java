// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.common;

import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;

public interface IPlantable {
    Block getPlant(IBlockAccess world, int x, int y, int z);

    int getPlantMetadata(IBlockAccess world, int x, int y, int z);
}
