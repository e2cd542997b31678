/*
 * Lets a maid break, harvest and place blocks through a fake player, so that Forge protection and
 * permission checks see the owner's identity. open builds an Actor that lends the fake player the
 * maid's held item and position, and it must be closed afterwards to give the fake player's first
 * slot and selected slot back. Every edit first passes available and the permission checks, then
 * posts the Forge break or place event. It then checks again that the block is unchanged, because
 * listeners may edit the world.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.world.BlockEvent;

public final class MaidWorldActions {
    private MaidWorldActions() {
    }

    /**
     * Returns null on the client, so callers must null-check before using the Actor. The fake
     * player's profile takes the owner's UUID and name when the owner is a player, and otherwise
     * the maid's own UUID. FakePlayerFactory caches players per profile, so maids of one owner
     * share one fake player; that shared state is why Actor restores it on close.
     */
    public static Actor open(EntityMaid maid) {
        if (maid.field_70170_p.field_72995_K || !(maid.field_70170_p instanceof WorldServer)) {
            return null;
        }
        EntityPlayer owner = maid.func_70902_q() instanceof EntityPlayer ? (EntityPlayer) maid.func_70902_q() : null;
        FakePlayer player = FakePlayerFactory.get((WorldServer) maid.field_70170_p, new GameProfile(
            owner == null ? maid.func_110124_au() : owner.func_110124_au(),
            owner == null ? "[TLM-Maid]" : owner.func_70005_c_()));
        return new Actor(player, maid);
    }

    /**
     * A position qualifies only if the chunk is loaded, the height is within 0 to 255, the maid's
     * home restriction contains the block centre (x + 0.5, z + 0.5), and no snapshot capture or
     * restore is in progress in the world.
     */
    public static boolean available(EntityMaid maid, int x, int y, int z) {
        World w = maid.field_70170_p;
        return !w.field_72995_K && !w.captureBlockSnapshots && !w.restoringBlockSnapshots
            && y >= 0 && y < 256 && w.func_72899_e(x, y, z)
            && maid.isPositionWithinRestriction(x + 0.5D, y, z + 0.5D);
    }

    /**
     * Adds the world and player edit-permission checks for the acting player, with side 1 and the
     * given item, on top of available.
     */
    public static boolean canEdit(EntityMaid maid, EntityPlayer actor, int x, int y, int z, ItemStack held) {
        return actor != null && available(maid, x, y, z) && maid.field_70170_p.func_72962_a(actor, x, y, z)
            && actor.func_82247_a(x, y, z, 1, held);
    }

    public static boolean matches(World w, int x, int y, int z, Block block, int meta) {
        return w.func_72899_e(x, y, z) && w.func_147439_a(x, y, z) == block
            && w.func_72805_g(x, y, z) == meta;
    }

    public static BlockEvent.BreakEvent allowBreak(EntityMaid maid, EntityPlayer actor, int x, int y, int z, Block block, int meta) {
        World w = maid.field_70170_p;
        if (!canEdit(maid, actor, x, y, z, maid.func_70694_bm()) || !matches(w, x, y, z, block, meta)
            || !block.canEntityDestroy(w, x, y, z, maid)) {
            return null;
        }
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(x, y, z, w, block, meta, actor);
        // A cancelled event, or a listener that changed the block or metadata while handling it,
        // yields null. The returned event is the go-ahead to remove the block.
        return !MinecraftForge.EVENT_BUS.post(event) && matches(w, x, y, z, block, meta) ? event : null;
    }

    /**
     * Callers fill drops beforehand; listeners may change that list. With resetMeta 0 on a crop,
     * the block stays and its metadata is set to 0, so the crop replants itself; with -1 it
     * becomes air.
     */
    public static boolean harvest(EntityMaid maid, EntityPlayer actor, int x, int y, int z, Block block, int meta,
                                  int resetMeta, ArrayList<ItemStack> drops, boolean silk) {
        World w = maid.field_70170_p;
        if (allowBreak(maid, actor, x, y, z, block, meta) == null) {
            return false;
        }
        // Fortune is 0. The returned chance is the probability that giveDrops applies to each
        // drop.
        float chance = ForgeEventFactory.fireBlockHarvesting(drops, w, block, x, y, z, meta, 0, 1.0F, silk, actor);
        if (!matches(w, x, y, z, block, meta)) {
            return false;
        }
        // A negative reset metadata removes the block, otherwise the block is kept with the new metadata
        if (resetMeta < 0 ? !w.func_147468_f(x, y, z) :
            !w.func_72921_c(x, y, z, resetMeta, 3)) {
            return false;
        }
        giveDrops(maid, drops, chance);
        return true;
    }

    public static boolean harvestDouble(EntityMaid maid, EntityPlayer actor, int x, int y, int z, Block block,
                                        int meta, ArrayList<ItemStack> drops) {
        World w = maid.field_70170_p;
        // Takes the block at y as the lower half of a two-block plant whose upper half at y + 1
        // has bit 8 set. Both halves must pass allowBreak before anything is removed.
        if (!available(maid, x, y + 1, z)) {
            return false;
        }
        int upper = w.func_72805_g(x, y + 1, z);
        // Bit 8 marks the upper half of a double plant
        if (!matches(w, x, y + 1, z, block, upper) || (upper & 8) == 0
            || allowBreak(maid, actor, x, y, z, block, meta) == null
            || allowBreak(maid, actor, x, y + 1, z, block, upper) == null) {
            return false;
        }
        float chance = ForgeEventFactory.fireBlockHarvesting(drops, w, block, x, y, z, meta, 0, 1.0F, false, actor);
        if (!matches(w, x, y, z, block, meta) || !matches(w, x, y + 1, z, block, upper)) {
            return false;
        }
        BlockSnapshot lower = BlockSnapshot.getBlockSnapshot(w, x, y, z);
        BlockSnapshot top = BlockSnapshot.getBlockSnapshot(w, x, y + 1, z);
        boolean committed = false;
        try {
            // Flag 2 skips neighbour updates, so neither half reacts to the other vanishing. An
            // exception or a failed second removal leaves committed false, and the finally block
            // then restores both halves.
            committed = w.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 2)
                && w.func_147465_d(x, y + 1, z, Blocks.field_150350_a, 0, 2);
            if (!committed) return false;
        } finally {
            // Roll both halves back if either could not be removed
            if (!committed) {
                w.restoringBlockSnapshots = true;
                try {
                    lower.restore(true, false);
                    top.restore(true, false);
                } finally {
                    w.restoringBlockSnapshots = false;
                }
            }
        }
        // Neighbours are notified only once both halves are air.
        w.func_147459_d(x, y, z, block);
        w.func_147459_d(x, y + 1, z, block);
        giveDrops(maid, drops, chance);
        return true;
    }

    /**
     * Each non-empty stack is kept when a random float is below chance: with chance 1.0 all are
     * kept, with 0.25 about one in four. Whatever the maid's inventory cannot take is dropped as
     * an item at the maid.
     */
    public static void giveDrops(EntityMaid maid, ArrayList<ItemStack> drops, float chance) {
        for (ItemStack drop : drops) {
            if (drop != null && drop.field_77994_a > 0 && maid.field_70170_p.field_73012_v.nextFloat() < chance) {
                ItemStack left = maid.addToMaidInventory(drop);
                if (left != null && left.field_77994_a > 0) {
                    maid.func_70099_a(left, 0.0F);
                }
            }
        }
    }

    public static boolean place(EntityMaid maid, EntityPlayer actor, int x, int y, int z, Block block,
                                int meta, ItemStack item) {
        // Uses the block below as the support, clicked on its top face (side 1).
        return place(maid, actor, x, y, z, block, meta, item, x, y - 1, z, 1);
    }

    public static boolean place(EntityMaid maid, EntityPlayer actor, int x, int y, int z, Block block, int meta,
                                ItemStack item, int supportX, int supportY, int supportZ, int side) {
        World w = maid.field_70170_p;
        if (actor == null || !available(maid, x, y, z) || !available(maid, supportX, supportY, supportZ)
            || !w.func_72962_a(actor, x, y, z) || !w.func_72962_a(actor, supportX, supportY, supportZ)
            || !actor.func_82247_a(x, y, z, side, item) || !w.func_147437_c(x, y, z)) {
            return false;
        }
        // Gives the actor a copy of the item in slot 0 so event listeners see it held; the item
        // itself is not consumed here, and Actor.close restores the slot.
        actor.field_71071_by.func_70299_a(0, item.func_77946_l());
        BlockSnapshot before = BlockSnapshot.getBlockSnapshot(w, x, y, z);
        if (!w.func_147465_d(x, y, z, block, meta, 2)) {
            return false;
        }
        boolean accepted = false;
        try {
            // The block is set first, with flag 2, and the event is posted with the earlier
            // snapshot. If it is cancelled or throws, the snapshot is restored; if a listener
            // swapped the block, the result is false and neighbours are not notified.
            accepted = !MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(before,
                w.func_147439_a(supportX, supportY, supportZ), actor));
            return accepted && matches(w, x, y, z, block, meta);
        } finally {
            // A cancelled placement restores the previous block
            if (!accepted) {
                w.restoringBlockSnapshots = true;
                try { before.restore(true, false); } finally { w.restoringBlockSnapshots = false; }
            } else if (matches(w, x, y, z, block, meta)) {
                w.func_147459_d(x, y, z, block);
            }
        }
    }

    /**
     * Use with try-with-resources. The constructor saves the fake player's selected slot and its
     * first slot, selects slot 0, puts the maid's held item there and moves the player to the
     * maid's position and rotation.
     */
    public static final class Actor implements AutoCloseable {
        public final EntityPlayer player;
        private final int slot;
        private final ItemStack previous;

        private Actor(EntityPlayer player, EntityMaid maid) {
            this.player = player;
            this.slot = player.field_71071_by.field_70461_c;
            this.previous = player.field_71071_by.func_70301_a(0);
            player.field_71071_by.field_70461_c = 0;
            player.field_71071_by.func_70299_a(0, maid.func_70694_bm());
            player.func_70080_a(maid.field_70165_t, maid.field_70163_u, maid.field_70161_v, maid.field_70177_z, maid.field_70125_A);
        }

        @Override
        public void close() {
            player.field_71071_by.func_70299_a(0, previous);
            player.field_71071_by.field_70461_c = slot;
        }
    }
}
