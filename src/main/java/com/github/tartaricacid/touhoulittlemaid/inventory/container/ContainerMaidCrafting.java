/*
 * Crafting-table screen for a maid carrying the crafting table backpack. It reuses the vanilla
 * workbench slots and, in the integrated layout, appends the maid's hand, armor and three backpack
 * rows. Workbench indices 0 to 45 keep vanilla shift-click behavior, and the appended maid slots
 * send items into the player slots.
 */
package com.github.tartaricacid.touhoulittlemaid.inventory.container;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public final class ContainerMaidCrafting extends ContainerWorkbench {
	private final EntityMaid maid;

	public ContainerMaidCrafting(InventoryPlayer inventory, EntityMaid maid) {
		super(inventory, maid.field_70170_p, (int) maid.field_70165_t, (int) maid.field_70163_u, (int) maid.field_70161_v);
		this.maid = maid;
	}

	public ContainerMaidCrafting(InventoryPlayer inventory, EntityMaid maid, boolean integrated) {
		this(inventory, maid);
		if (integrated) {
			((Slot) this.field_75151_b.get(0)).field_75223_e = 229;
			((Slot) this.field_75151_b.get(0)).field_75221_f = 119;
			for (int i = 0; i < 9; i++) {
				Slot slot = (Slot) this.field_75151_b.get(i + 1);
				// The nine grid slots form a 3x3 block with an 18-pixel pitch. For example, i = 5
				// lands at column 2, row 1, which gives (188, 119).
				slot.field_75223_e = 152 + (i % 3) * 18;
				slot.field_75221_f = 101 + (i / 3) * 18;
			}

			// In the workbench layout the player slots start at index 10.
			MaidWorkstationLayout.player(this, 10);
			// Only the first 24 slots of a tank-layout maid container are reused: hands, armor and
			// three backpack rows. Adding them here places them at indices 46 to 69.
			for (Object value : new ContainerMaid(inventory, maid, true).field_75151_b.subList(0, 24)) {
				this.func_75146_a((Slot) value);
			}
		}
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		if (index < 0 || index >= this.field_75151_b.size()) {
			return null;
		}

		// Indices below 46 are the workbench's own result, grid and player slots.
		if (index < 46) {
			return super.func_82846_b(player, index);
		}

		Slot slot = (Slot) this.field_75151_b.get(index);
		if (!slot.func_75216_d() || !slot.func_82869_a(player)) {
			return null;
		}

		ItemStack stack = slot.func_75211_c();
		ItemStack copy = stack.func_77946_l();
		// Maid items go into player slots 10 to 45, starting from the hotbar end.
		if (!this.func_75135_a(stack, 10, 46, true)) {
			return null;
		}

		if (stack.field_77994_a == 0) {
			slot.func_75215_d(null);
		}
		else {
			slot.func_75218_e();
		}

		return copy;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		// The screen also closes if the maid changes to a different backpack type.
		return maid.func_70089_S() && maid.field_70170_p == player.field_70170_p &&
				maid.func_70902_q() == player && maid.func_70068_e(player) < 64.0D &&
				"crafting_table_backpack".equals(maid.getBackpackType());
	}
}
