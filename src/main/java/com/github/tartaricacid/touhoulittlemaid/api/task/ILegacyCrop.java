/*
 * Two queries on a crop block, given its position and metadata: whether it is mature, and an int
 * metadata for resetting it.
 */
package com.github.tartaricacid.touhoulittlemaid.api.task;

import net.minecraft.world.World;

/** Legacy metadata contract for crops. */
public interface ILegacyCrop {
    boolean isMature(World world, int x, int y, int z, int metadata);

    int resetMetadata(World world, int x, int y, int z, int metadata);
}
