/*
 * Moves items one at a time between a maid's inventories and a container such as a chest, as
 * directed by settings stored in an NBT compound. tick builds the slot lists for both sides and
 * hands them to move, which performs at most one single-item transfer per call and reports whether
 * anything moved. Transfers are skipped while a player has the chest or any maid inventory open.
 * The "Side" tag picks which face of a sided inventory is used, and the "MaidToChest" flag picks
 * the direction.
 */
package com.github.tartaricacid.touhoulittlemaid.inventory;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;
import com.github.tartaricacid.touhoulittlemaid.item.ItemWirelessIO;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;

public final class WirelessInventoryTransfer {
	private WirelessInventoryTransfer() {
	}

	/**
	 * One candidate slot: the inventory, the slot index within it, and the face used for sided
	 * access checks (-1 when no face applies).
	 */
	public static final class Ref {
		final IInventory inventory;
		final int slot;
		final int side;

		public Ref(IInventory inventory, int slot, int side) {
			this.inventory = inventory;
			this.slot = slot;
			this.side = side;
		}
	}

	/**
	 * A sided inventory reports which slots it exposes on the given face. Any other inventory
	 * yields all its slots in order. An empty list comes back when the face is invalid or the
	 * sided lookup returns null.
	 */
	public static List<Ref> slots(IInventory inventory, int side) {
		List<Ref> result = new ArrayList<>();
		int[] slots;
		if (inventory instanceof ISidedInventory) {
			// A sided inventory only has faces 0 to 5, so the -1 that tick passes when no Side is
			// stored gives an empty list, and no transfer happens with that chest.
			if (side < 0 || side > 5) {
				return result;
			}

			slots = ((ISidedInventory) inventory).func_94128_d(side);
		}
		else {
			slots = new int[inventory.func_70302_i_()];
			for (int i = 0; i < slots.length; i++) {
				slots[i] = i;
			}
		}

		if (slots != null) {
			for (int slot : slots) {
				// Out-of-range indices from the sided lookup are dropped here.
				if (slot >= 0 && slot < inventory.func_70302_i_()) {
					result.add(new Ref(inventory, slot, side));
				}
			}
		}

		return result;
	}

	/**
	 * Scans sources in order and, for each usable source stack, scans destinations in order. The
	 * first pair that passes every check gets exactly one item, and the method returns true right
	 * away. It returns false when no pair qualifies.
	 */
	public static boolean move(List<Ref> sources, List<Ref> destinations, NBTTagCompound data) {
		for (Ref source : sources) {
			ItemStack stack = source.inventory.func_70301_a(source.slot);
			if (stack == null || stack.field_77994_a <= 0 ||
					stack.func_77973_b() instanceof ItemWirelessIO ||
					!ItemWirelessIO.matchesFilter(data, stack) ||
					source.inventory instanceof ISidedInventory && !((ISidedInventory) source.inventory).func_102008_b(
							source.slot,
							stack,
							source.side
					)) {
				continue;
			}

			for (Ref dest : destinations) {
				if (source.inventory == dest.inventory && source.slot == dest.slot ||
						!dest.inventory.func_94041_b(dest.slot, stack) ||
						dest.inventory instanceof ISidedInventory &&
								!((ISidedInventory) dest.inventory).func_102007_a(dest.slot, stack, dest.side)) {
					continue;
				}

				ItemStack old = dest.inventory.func_70301_a(dest.slot);
				int limit = Math.min(stack.func_77976_d(), dest.inventory.func_70297_j_());
				// An occupied destination must hold the same item with equal tags and still have
				// room under the smaller of the limit and its own maximum. For example, with a
				// limit of 64 and a destination holding 16 of an item whose maximum is 16, 16 >=
				// min(64, 16), so that slot is skipped.
				if (limit < 1 || old != null && (!old.func_77969_a(stack) ||
						!ItemStack.func_77970_a(old, stack) || old.field_77994_a >= Math.min(limit, old.func_77976_d()))) {
					continue;
				}

				// Moves a single item per call
				ItemStack taken = source.inventory.func_70298_a(source.slot, 1);
				// If the take yields nothing, the call ends with false and no other pair is tried.
				if (taken == null || taken.field_77994_a <= 0) {
					return false;
				}

				// When the slot is occupied, a copy of the existing stack plus the taken count is
				// written back. An empty slot gets a copy of the single taken item.
				ItemStack inserted = old == null ? taken.func_77946_l() : old.func_77946_l();
				if (old != null) {
					inserted.field_77994_a += taken.field_77994_a;
				}

				dest.inventory.func_70299_a(dest.slot, inserted);
				source.inventory.func_70296_d();
				dest.inventory.func_70296_d();
				return true;
			}
		}

		return false;
	}

	/**
	 * Runs one transfer step for a maid and a chest. It returns early while the chest or the maid
	 * is in use. Otherwise it gathers the unexcluded backpack and hand slots and moves one item in
	 * the direction set by MaidToChest. A successful move awards the "use_wireless_io"
	 * achievement.
	 */
	public static void tick(EntityMaid maid, IInventory chest, NBTTagCompound data) {
		IInventory[] inventories = {
				maid.getMaidInventory(),
				maid.getMaidEquipmentInventory(),
				maid.getMaidTaskInventory(),
				maid.getMaidBaubleInventory()
		};
		if (isOpen(maid.field_70170_p.field_73010_i, chest, inventories)) {
			return;
		}

		// A vanilla chest with a nonzero user count is also treated as open.
		if (chest instanceof TileEntityChest && ((TileEntityChest) chest).field_145987_o > 0) {
			return;
		}

		List<Ref> maidSlots = new ArrayList<>();
		// Only backpack slots below both the backpack capacity and the inventory size are offered.
		// Each slot's index doubles as its exclusion index.
		for (int i = 0; i < Math.min(maid.getBackpackCapacity(), inventories[0].func_70302_i_()); i++) {
			if (!ItemWirelessIO.isExcluded(data, i)) {
				maidSlots.add(new Ref(inventories[0], i, -1));
			}
		}

		// The two hand slots use exclusion indices 36 and 37
		for (int i = 0; i < 2; i++) {
			if (!ItemWirelessIO.isExcluded(data, 36 + i)) {
				maidSlots.add(new Ref(inventories[1], i, -1));
			}
		}

		List<Ref> chestSlots = slots(chest, data.func_74764_b("Side") ? data.func_74762_e("Side") : -1);
		// Only one direction runs per tick, so at most one item moves per call.
		if (data.func_74767_n("MaidToChest") ? move(maidSlots, chestSlots, data) : move(chestSlots, maidSlots, data)) {
			ModAchievements.award(maid, "use_wireless_io");
		}
	}

	/**
	 * Returns true as soon as a player's open container has a slot backed by the chest, by a large
	 * chest that includes it, or by any of the given maid inventories.
	 */
	public static boolean isOpen(List players, IInventory chest, IInventory[] maidInventories) {
		if (players == null) {
			return false;
		}

		for (Object obj : players) {
			if (!(obj instanceof EntityPlayer)) {
				continue;
			}

			Container container = ((EntityPlayer) obj).field_71070_bA;
			// A player's own inventory screen is ignored, so only a separately opened container
			// counts.
			if (container == null || container == ((EntityPlayer) obj).field_71069_bz) {
				continue;
			}

			for (Object entry : container.field_75151_b) {
				IInventory inventory = ((Slot) entry).field_75224_c;
				if (inventory == chest || inventory instanceof InventoryLargeChest &&
						((InventoryLargeChest) inventory).func_90010_a(chest)) {
					return true;
				}

				for (IInventory maid : maidInventories) {
					if (inventory == maid) {
						return true;
					}
				}
			}
		}

		return false;
	}
}
