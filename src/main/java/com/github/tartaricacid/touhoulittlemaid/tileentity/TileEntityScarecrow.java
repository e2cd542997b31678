package com.github.tartaricacid.touhoulittlemaid.tileentity;

import net.minecraft.tileentity.TileEntity;

/** The scarecrow's lower half; it holds no data. */
public final class TileEntityScarecrow extends TileEntity {
}
