/*
 * Draws a garage kit tile by passing its extra data, its facing and a fixed scale of 0.5 to the
 * shared maid display renderer; any tile bound to this renderer must be a TileEntityGarageKit, or
 * the cast throws.
 */
package com.github.tartaricacid.touhoulittlemaid.client.renderer.tileentity;

import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityGarageKit;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public final class TileEntityGarageKitRenderer extends TileEntitySpecialRenderer {
    private static final float SCALE = 0.5F;

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        TileEntityGarageKit kit = (TileEntityGarageKit) tile;
        RenderMaidDisplayTile.render(kit, kit.getExtraData(), x, y, z, kit.getFacing(), SCALE);
    }
}
