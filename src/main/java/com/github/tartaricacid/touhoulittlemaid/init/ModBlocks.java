package com.github.tartaricacid.touhoulittlemaid.init;

import com.github.tartaricacid.touhoulittlemaid.block.BlockGarageKit;
import com.github.tartaricacid.touhoulittlemaid.block.BlockScarecrow;
import com.github.tartaricacid.touhoulittlemaid.item.ItemBlockGarageKit;
import com.github.tartaricacid.touhoulittlemaid.item.ItemBlockPicnicMat;
import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityGarageKit;
import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityScarecrow;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

public final class ModBlocks {
    public static Block GARAGE_KIT;
    public static Block SCARECROW;
    public static Block PICNIC_MAT;
    public static Block SNACK_CABINET;
    public static Block SHRINE;
    public static Block BOOKSHELF;
    public static Block CCHESS;
    public static Block WCHESS;
    public static Block GOMOKU;
    public static Block COMPUTER;
    public static Block KEYBOARD;
    public static Block MAID_BEACON;
    public static Block MAID_BED;

    private ModBlocks() {
    }

    public static void init() {
        GARAGE_KIT = GameRegistry.registerBlock(new BlockGarageKit(), ItemBlockGarageKit.class, "garage_kit");
        SCARECROW = GameRegistry.registerBlock(new BlockScarecrow(), "scarecrow");
        PICNIC_MAT = GameRegistry.registerBlock(named("picnic_mat"), ItemBlockPicnicMat.class, "picnic_mat");
        SNACK_CABINET = plain("snack_cabinet");
        SHRINE = plain("shrine");
        BOOKSHELF = plain("bookshelf");
        CCHESS = plain("cchess");
        WCHESS = plain("wchess");
        GOMOKU = plain("gomoku");
        COMPUTER = plain("computer");
        KEYBOARD = plain("keyboard");
        MAID_BEACON = plain("maid_beacon");
        MAID_BED = plain("maid_bed");
        GameRegistry.registerTileEntity(TileEntityGarageKit.class, "touhou_little_maid:garage_kit");
        GameRegistry.registerTileEntity(TileEntityScarecrow.class, "touhou_little_maid:scarecrow");
    }

    private static Block plain(String name) {
        return GameRegistry.registerBlock(named(name), name);
    }

    /** A plain wooden block with its name key and texture. */
    private static Block named(String name) {
        return new Block(Material.field_151575_d) {
        }.func_149663_c("touhou_little_maid." + name).func_149658_d("touhou_little_maid:" + name)
            .func_149711_c(1.0F).func_149647_a(CreativeTabs.field_78031_c);
    }
}
