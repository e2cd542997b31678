/*
 * Builds a two-cell-tall object from two cells of this block that differ only in their half bit.
 * Placement, when world.field_72995_K is clear, writes the lower and upper cells with a shared
 * facing. Only the lower cell has a TileEntityScarecrow and yields an item. Shapes follow the
 * metadata: the lower cell uses a near-full box for bounds and three stacked boxes for collision,
 * and the upper cell uses one small facing-dependent box. Breaking either cell removes its
 * partner, and a per-thread flag keeps the nested removal from recursing.
 */
package com.github.tartaricacid.touhoulittlemaid.block;

import com.github.tartaricacid.touhoulittlemaid.client.renderer.block.LegacyBlockRenderIds;
import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityScarecrow;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public final class BlockScarecrow extends Block {
    private IIcon lower;
    private IIcon upper;
    /**
     * This flag is true while func_149749_a removes the partner cell. If that removal re-enters
     * func_149749_a, the nested call goes straight to super instead of looping back. ThreadLocal
     * keeps the flag separate for each thread.
     */
    private final ThreadLocal<Boolean> removingPair = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return false;
        }
    };

    public BlockScarecrow() {
        super(Material.field_151575_d);
        func_149663_c("touhou_little_maid.scarecrow");
        func_149711_c(0.2F);
        func_149672_a(field_149779_h);
        func_149647_a(CreativeTabs.field_78031_c);
    }

    @Override
    public void func_149651_a(IIconRegister register) {
        lower = register.func_94245_a("touhou_little_maid:scarecrow_lower");
        upper = register.func_94245_a("touhou_little_maid:scarecrow_upper");
    }

    @Override
    public IIcon func_149691_a(int side, int metadata) {
        // Odd metadata, the upper half, takes the upper icon; even metadata takes the lower icon.
        return (metadata & 1) != 0 ? upper : lower;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public int func_149645_b() {
        return LegacyBlockRenderIds.FURNITURE;
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        // Only the lower cell, with even metadata, carries a tile entity. createTileEntity matches
        // this by returning null for the upper cell.
        return (metadata & 1) == 0;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return (metadata & 1) == 0 ? new TileEntityScarecrow() : null;
    }

    @Override
    public boolean func_149742_c(World world, int x, int y, int z) {
        // Both the target cell and the one above must pass, because placement fills two cells. y
        // must be below func_72800_K() - 1 so that y + 1 also stays below it.
        return y < world.func_72800_K() - 1 && world.func_147437_c(x, y, z) && world.func_147437_c(x, y + 1, z)
                && World.func_147466_a(world, x, y - 1, z);
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        // The halves are written only when world.field_72995_K is clear.
        if (world.field_72995_K) return;
        // Unlike the garage kit, there is no +2 offset here. A field_70177_z of 90 gives
        // floor(1.5) = 1, and 270 gives floor(3.5) = 3.
        int facing = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        // Bit 0 marks the upper half, bits 1-2 hold the facing.
        world.func_72921_c(x, y, z, facing << 1, 3);
        // Facing 1 gives metadata 2 for the lower cell and 3 for the upper cell set here.
        world.func_147465_d(x, y + 1, z, this, facing << 1 | 1, 3);
    }

    @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
        // The lower cell is a full cell tall and inset 1/16 on each side. The upper cell is
        // 0.46875 tall with a 0.5 by 0.375 footprint whose axes swap with facing, pushed toward
        // one side. For example, facing 0 spans z from 0.15625 to 0.53125.
        int metadata = world.func_72805_g(x, y, z);
        int facing = metadata >> 1 & 3;
        if ((metadata & 1) == 0) {
            func_149676_a(0.0625F, 0.0F, 0.0625F, 0.9375F, 1.0F, 0.9375F);
        } else if (facing == 0) {
            func_149676_a(0.25F, 0.0F, 0.15625F, 0.75F, 0.46875F, 0.53125F);
        } else if (facing == 1) {
            func_149676_a(0.46875F, 0.0F, 0.25F, 0.84375F, 0.46875F, 0.75F);
        } else if (facing == 2) {
            func_149676_a(0.25F, 0.0F, 0.46875F, 0.75F, 0.46875F, 0.84375F);
        } else {
            func_149676_a(0.15625F, 0.0F, 0.25F, 0.53125F, 0.46875F, 0.75F);
        }
    }

    @Override
    public void func_149743_a(
            World world, int x, int y, int z, AxisAlignedBB mask, List boxes, Entity entity) {
        int metadata = world.func_72805_g(x, y, z);
        // The lower cell collides as three stacked boxes that narrow upward: a base up to 0.25, a
        // middle up to 0.5 and a post up to the top. Each box is kept only if it meets the mask.
        if ((metadata & 1) == 0) {
            addCollisionBox(x, y, z, mask, boxes, 0.0625D, 0.0D, 0.0625D, 0.9375D, 0.25D, 0.9375D);
            addCollisionBox(x, y, z, mask, boxes, 0.125D, 0.25D, 0.125D, 0.875D, 0.5D, 0.875D);
            addCollisionBox(x, y, z, mask, boxes, 0.28125D, 0.5D, 0.28125D, 0.71875D, 1.0D, 0.71875D);
            return;
        }
        // The upper cell's bounds are set from its facing before super runs.
        func_149719_a(world, x, y, z);
        super.func_149743_a(world, x, y, z, mask, boxes, entity);
    }

    private static void addCollisionBox(
            int x, int y, int z, AxisAlignedBB mask, List boxes,
            double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // The local box is offset by the block position before the mask test.
        AxisAlignedBB box = AxisAlignedBB.func_72330_a(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
        if (mask.func_72326_a(box)) boxes.add(box);
    }

    @Override
    public void func_149681_a(World world, int x, int y, int z, int metadata, EntityPlayer player) {
        // Only the upper cell takes this path. It removes the lower cell first, and only when
        // player.field_71075_bZ.field_75098_d is set.
        if ((metadata & 1) != 0 && player.field_71075_bZ.field_75098_d && world.func_147439_a(x, y - 1, z) == this) {
            world.func_147468_f(x, y - 1, z);
        }
        super.func_149681_a(world, x, y, z, metadata, player);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {
        // When the flag is already set, this is the nested call for a partner cell, so only super
        // runs.
        if (!removingPair.get()) {
            removingPair.set(true);
            try {
                // Removing the lower cell also clears the upper cell, which drops nothing
                // according to func_149650_a.
                if ((metadata & 1) == 0 && world.func_147439_a(x, y + 1, z) == this) {
                    world.func_147468_f(x, y + 1, z);
                }
                if ((metadata & 1) != 0 && world.func_147439_a(x, y - 1, z) == this) {
                    // The lower cell's metadata is read before removal replaces that cell.
                    // func_149697_b, called only when world.field_72995_K is clear, therefore gets
                    // the lower cell's real metadata.
                    int lowerMetadata = world.func_72805_g(x, y - 1, z);
                    world.func_147468_f(x, y - 1, z);
                    if (!world.field_72995_K) func_149697_b(world, x, y - 1, z, lowerMetadata, 0);
                }
            } finally {
                // The flag is reset in finally, so an exception during removal cannot leave later
                // breaks on this thread skipping their partner.
                removingPair.set(false);
            }
        }
        super.func_149749_a(world, x, y, z, block, metadata);
    }

    @Override
    public Item func_149650_a(int metadata, Random random, int fortune) {
        // An upper cell gives no item and a count of 0. A lower cell gives one of this block's
        // item.
        return (metadata & 1) != 0 ? null : Item.func_150898_a(this);
    }

    @Override
    public int quantityDropped(int metadata, int fortune, Random random) {
        return (metadata & 1) != 0 ? 0 : 1;
    }

    @Override
    public int func_149692_a(int metadata) {
        return 0;
    }
}
