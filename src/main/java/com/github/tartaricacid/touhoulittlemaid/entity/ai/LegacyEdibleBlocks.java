/*
 * Keeps the registry of blocks a maid may eat and carries out the eating. Blocks map by identity
 * to a Food, which says how each bite changes the block's metadata and what the maid gains. A
 * separate set lists extra blocks that may sit beneath food. matches is the position test used
 * while searching. consume runs it again, adds line-of-sight and permission checks, and only then
 * changes the world and applies the rewards.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.ai;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.MaidWorldActions;
import com.github.tartaricacid.touhoulittlemaid.init.ModBlocks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public final class LegacyEdibleBlocks {
    /**
     * An identity map compares blocks by reference; registering the same block again replaces its
     * Food.
     */
    private static final Map<Block, Food> foods = new IdentityHashMap<Block, Food>();
    /**
     * Blocks accepted under food besides the snack cabinet; adding one twice has no effect.
     */
    private static final Set<Block> stands = Collections
            .newSetFromMap(new IdentityHashMap<Block, Boolean>());

    static {
        // Built-in entry: metadata counts up by one per bite, and a bite at 5 or above removes the
        // block, so from 0 it lasts six bites. Each bite gives 4 hunger and 1 favorability.
        register(Blocks.field_150414_aQ, new Food() {
            @Override
            public int nextMetadata(int meta) {
                return meta >= 5 ? -1 : meta + 1;
            }

            @Override
            public int nutrition() {
                return 4;
            }

            @Override
            public int favorability() {
                return 1;
            }

            @Override
            public ItemStack presentation() {
                return new ItemStack(Items.field_151105_aU);
            }
        });
    }

    public static void register(Block block, Food food) {
        if (block == null || food == null) {
            throw new IllegalArgumentException();
        }
        foods.put(block, food);
    }

    public static void registerStand(Block block) {
        if (block == null) {
            throw new IllegalArgumentException();
        }
        stands.add(block);
    }

    /**
     * True only when the position passes MaidWorldActions.available, the block beneath exists, the
     * block is a registered food, and the block beneath is the snack cabinet or a registered
     * stand.
     */
    public static boolean matches(EntityMaid maid, int x, int y, int z) {
        return MaidWorldActions.available(maid, x, y, z)
                && maid.field_70170_p.func_72899_e(x, y - 1, z)
                && foods.containsKey(maid.field_70170_p.func_147439_a(x, y, z)) && (
                maid.field_70170_p.func_147439_a(x, y - 1, z) == ModBlocks.SNACK_CABINET || stands
                .contains(maid.field_70170_p.func_147439_a(x, y - 1, z)));
    }

    /**
     * Returns true only when a bite changed the world; every failed guard returns false with no
     * effect.
     */
    public static boolean consume(EntityMaid maid, EntityPlayer actor, int x, int y, int z) {
        if (!maid.func_70089_S() || maid.func_70906_o() || maid.isMaidSleeping()
                || maid.func_70115_ae() || !maid.isHomeMode()
                || maid.func_70092_e(x + 0.5, y + 0.5, z + 0.5) > 4 || !matches(maid, x, y, z)) {
            return false;
        }
        // The maid must have a clear line of sight to the block
        MovingObjectPosition hit = maid.field_70170_p.func_72933_a(
                Vec3.func_72443_a(maid.field_70165_t, maid.field_70163_u + maid.func_70047_e(), maid.field_70161_v),
                Vec3.func_72443_a(x + 0.5, y + 0.25, z + 0.5));
        // A ray trace that stops at any other block means the view is blocked; a null hit means
        // the path was clear.
        if (hit != null && (hit.field_72311_b != x || hit.field_72312_c != y || hit.field_72309_d != z)) {
            return false;
        }

        Block block = maid.field_70170_p.func_147439_a(x, y, z);
        int meta = maid.field_70170_p.func_72805_g(x, y, z);
        Food food = foods.get(block);
        // The match is checked again after reading block and meta, so the Food taken from the map
        // belongs to a registered block and is non-null.
        if (MaidWorldActions.allowBreak(maid, actor, x, y, z, block, meta) == null
                || !matches(maid, x, y, z)
                || !MaidWorldActions.matches(maid.field_70170_p, x, y, z, block, meta)) {
            return false;
        }
        // Example: meta 5 on the built-in entry gives -1, so the block is removed; meta 2 gives 3,
        // which is written with flag 3.
        int next = food.nextMetadata(meta);
        boolean changed = next < 0 ? maid.field_70170_p.func_147468_f(x, y, z)
                : maid.field_70170_p.func_72921_c(x, y, z, next, 3);
        if (!changed) {
            return false;
        }

        // Rewards apply only after the world change succeeded, so a failed write leaves the block
        // as it was and gives the maid nothing.
        maid.setHunger(maid.getHunger() + food.nutrition());
        maid.getFavorabilityManager().apply("StealEdibleBlock", food.favorability(), 4000);
        maid.beginUsePresentation(food.presentation(), false, "eat", 32);
        maid.func_71038_i();
        maid.field_70170_p.func_72956_a(maid, "random.eat", 0.5F, 1.0F);
        return true;
    }

    /**
     * Per-block behaviour; nextMetadata returns a negative value to remove the block instead of
     * rewriting its metadata.
     */
    public interface Food {
        int nextMetadata(int meta);

        int nutrition();

        int favorability();

        ItemStack presentation();
    }
}
