/*
 * Furnace screen backed by a maid's furnace inventory. The output slot is replaced so that nothing
 * can be placed into it by hand. The maid constructor repositions the three furnace slots and
 * appends the maid's hand, armor and three backpack rows after the player slots. Shift-clicking
 * keeps vanilla furnace handling for indices below 39 and sends the appended maid slots into the
 * player slots.
 */
package com.github.tartaricacid.touhoulittlemaid.inventory.container;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidFurnaceInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerFurnace;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnace;
import net.minecraft.item.ItemStack;

public final class ContainerMaidFurnace extends ContainerFurnace {
	public ContainerMaidFurnace(InventoryPlayer player, MaidFurnaceInventory furnace) {
		super(player, furnace);

		// Slot 2 is swapped for a furnace output slot that accepts nothing placed by hand and grants
		// smelting experience on pickup. field_75222_d is set to match the list position it replaces.
		Slot output = new SlotFurnace(player.field_70458_d, furnace, 2, 116, 35) {
			@Override
			public boolean func_75214_a(ItemStack stack) {
				return false;
			}
		};
		output.field_75222_d = 2;
		this.field_75151_b.set(2, output);
	}

	public ContainerMaidFurnace(InventoryPlayer player, EntityMaid maid) {
		this(player, maid.getFurnaceInventory());
		// Positions for the input, fuel and output slots, in that order.
		int[][] positions = {{161, 101}, {161, 142}, {221, 121}};
		for (int i = 0; i < 3; i++) {
			Slot slot = (Slot) this.field_75151_b.get(i);
			slot.field_75223_e = positions[i][0];
			slot.field_75221_f = positions[i][1];
		}

		// In the furnace layout the player slots start at index 3.
		MaidWorkstationLayout.player(this, 3);
		// The 24 maid slots are added at indices 39 to 62.
		for (Object value : new ContainerMaid(player, maid, true).field_75151_b.subList(0, 24)) {
			this.func_75146_a((Slot) value);
		}
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		if (index < 0 || index >= this.field_75151_b.size()) {
			return null;
		}

		if (index < 39) {
			return super.func_82846_b(player, index);
		}

		Slot slot = (Slot) this.field_75151_b.get(index);
		if (!slot.func_75216_d() || !slot.func_82869_a(player)) {
			return null;
		}

		ItemStack stack = slot.func_75211_c();
		ItemStack copy = stack.func_77946_l();
		// Maid items go into player slots 3 to 38, starting from the hotbar end.
		if (!this.func_75135_a(stack, 3, 39, true)) {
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
}
