/*
 * Maps crop blocks to ILegacyCrop handlers, which decide when a crop is mature and which metadata
 * it goes back to, and answers planting questions for a seed stack. Handlers added with register
 * take precedence. Otherwise get falls back to built-in handlers for four Blocks fields, which
 * mature at metadata 7 or 3, and returns null for anything else. canPlant joins these pieces: it
 * needs the func_72899_e and func_147437_c checks to pass, a seed whose plant is accepted by
 * plantBlock, metadata from 0 to 15, and agreement from both the block below and the crop block.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.api.task.ILegacyCrop;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

public final class LegacyCropRegistry {
    /**
     * IdentityHashMap compares keys by reference, which matches the == checks against Blocks
     * fields in get. Registering the same block again replaces its handler.
     */
    private static final Map<Block, ILegacyCrop> CROPS = new IdentityHashMap<Block, ILegacyCrop>();
    private static final ILegacyCrop VANILLA_CROP = stages(7, 0);
    private static final ILegacyCrop WART = stages(3, 0);

    private LegacyCropRegistry() {
    }

    /**
     * The returned handler ignores the world and position: it is mature once metadata reaches
     * mature, and it always resets to reset. For example, stages(7, 0) reports metadata 6 as not
     * mature and 7 as mature. Both arguments are limited to 0 to 15, except that reset may also be
     * -1.
     */
    public static ILegacyCrop stages(int mature, int reset) {
        if (mature < 0 || mature > 15 || reset < -1 || reset > 15) {
            throw new IllegalArgumentException("Invalid crop metadata");
        }
        return new ILegacyCrop() {
            @Override
            public boolean isMature(World w, int x, int y, int z, int metadata) {
                return metadata >= mature;
            }

            @Override
            public int resetMetadata(World w, int x, int y, int z, int metadata) {
                return reset;
            }
        };
    }

    public static void register(Block block, ILegacyCrop crop) {
        if (block == null || crop == null) {
            throw new IllegalArgumentException("Crop block and handler required");
        }
        CROPS.put(block, crop);
    }

    /**
     * A null result means the block has no handler; isMature and plantBlock then treat the block
     * as not a crop.
     */
    public static ILegacyCrop get(Block block) {
        ILegacyCrop registered = CROPS.get(block);
        if (registered != null) {
            return registered;
        }
        if (block == Blocks.field_150464_aj
                || block == Blocks.field_150459_bM
                || block == Blocks.field_150469_bN) {
            return VANILLA_CROP;
        }
        return block == Blocks.field_150388_bm ? WART : null;
    }

    public static boolean isMature(World w, int x, int y, int z) {
        ILegacyCrop crop = get(w.func_147439_a(x, y, z));
        return crop != null && crop.isMature(w, x, y, z, w.func_72805_g(x, y, z));
    }

    /**
     * Only a non-null stack with field_77994_a of at least 1 whose item is IPlantable is accepted.
     * Its plant must either have a handler from get or be one of two further Blocks fields that
     * have none; any other plant gives null.
     */
    public static Block plantBlock(World w, int x, int y, int z, ItemStack seed) {
        if (seed == null || seed.field_77994_a < 1 || !(seed.func_77973_b() instanceof IPlantable)) {
            return null;
        }
        Block plant = ((IPlantable)seed.func_77973_b()).getPlant(w, x, y, z);
        return plant != null && (get(plant) != null || plant == Blocks.field_150394_bc || plant == Blocks.field_150393_bb) ? plant : null;
    }

    /**
     * The cast is unchecked, so callers must first get a non-null result from plantBlock for the
     * same seed, as canPlant does.
     */
    public static int plantMetadata(World w, int x, int y, int z, ItemStack seed) {
        return ((IPlantable)seed.func_77973_b()).getPlantMetadata(w, x, y, z);
    }

    public static boolean canPlant(World w, int x, int y, int z, ItemStack seed) {
        if (!w.func_72899_e(x, y, z) || !w.func_72899_e(x, y - 1, z) || !w.func_147437_c(x, y, z)) {
            return false;
        }
        Block crop = plantBlock(w, x, y, z, seed);
        if (crop == null) {
            return false;
        }
        int meta = plantMetadata(w, x, y, z, seed);
        // Metadata outside 0 to 15 is rejected before the world is asked.
        if (meta < 0 || meta > 15) {
            return false;
        }
        // The block at y - 1 is asked, through Forge's canSustainPlant with ForgeDirection.UP,
        // whether it can sustain the seed's plant. The crop block's own func_149718_j check at the
        // target spot must also pass.
        return w.func_147439_a(x, y - 1, z).canSustainPlant(w, x, y - 1, z, ForgeDirection.UP, (IPlantable)seed.func_77973_b())
                && crop.func_149718_j(w, x, y, z);
    }
}
