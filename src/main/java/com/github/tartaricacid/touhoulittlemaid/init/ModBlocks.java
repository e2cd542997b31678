/*
 * Registers the mod's blocks, their item forms and two tile entity classes. Three blocks are
 * registered by hand. ModItems.fillPlain then gives every public static Block field that is still
 * null a plain wooden block named after the field. init must run before any of these fields is
 * read.
 */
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
    /**
     * Any of these fields not assigned in init gets a plain block from fillPlain, named after the
     * field in lowercase. For example, MAID_BED becomes "maid_bed".
     */
    public static Block GARAGE_KIT, SCARECROW, PICNIC_MAT, SNACK_CABINET, SHRINE, BOOKSHELF, CCHESS, WCHESS, GOMOKU,
        COMPUTER, KEYBOARD, MAID_BEACON, MAID_BED;

    private ModBlocks() {
    }

    public static void init() {
        GARAGE_KIT = GameRegistry.registerBlock(new BlockGarageKit(), ItemBlockGarageKit.class, "garage_kit");
        SCARECROW = GameRegistry.registerBlock(new BlockScarecrow(), "scarecrow");
        // The picnic mat is a bare block, but it has its own item class, so it is registered by
        // hand rather than left to fillPlain.
        PICNIC_MAT = GameRegistry.registerBlock(named("picnic_mat"), ItemBlockPicnicMat.class, "picnic_mat");
        // This has to come after the explicit registrations. Otherwise fillPlain would still see
        // GARAGE_KIT, SCARECROW and PICNIC_MAT as null and register plain blocks under the same
        // names.
        ModItems.fillPlain(ModBlocks.class, ModBlocks::plain);
        GameRegistry.registerTileEntity(TileEntityGarageKit.class, "touhou_little_maid:garage_kit");
        GameRegistry.registerTileEntity(TileEntityScarecrow.class, "touhou_little_maid:scarecrow");
    }

    private static Block plain(String name) {
        return GameRegistry.registerBlock(named(name), name);
    }

    private static Block named(String name) {
        // The empty anonymous body makes a subclass, which is how this code creates a bare Block.
        // The unlocalized name and texture name are both derived from the given name.
        return new Block(Material.field_151575_d) {
        }.func_149663_c("touhou_little_maid." + name).func_149658_d("touhou_little_maid:" + name)
            .func_149711_c(1.0F).func_149647_a(CreativeTabs.field_78031_c);
    }
}
