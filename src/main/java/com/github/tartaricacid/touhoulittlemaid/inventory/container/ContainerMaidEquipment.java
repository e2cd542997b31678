package com.github.tartaricacid.touhoulittlemaid.inventory.container;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.item.ItemWirelessIO;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** ContainerMaid, then the task and bauble slots after the 36 player slots. */
public class ContainerMaidEquipment extends ContainerMaid {
	private final int taskStart;
	private final int baubleStart;

	public ContainerMaidEquipment(InventoryPlayer playerInventory, EntityMaid maid) {
		super(playerInventory, maid);
		this.taskStart = this.maidSlots + 36;
		IInventory task = maid.getMaidTaskInventory();
		for (int i = 0; i < task.func_70302_i_(); i++) {
			this.func_75146_a(new Slot(task, i, 8 + (i % 4) * 18, 134 + (i / 4) * 18));
		}
		this.baubleStart = this.field_75151_b.size();
		IInventory bauble = maid.getMaidBaubleInventory();
		for (int i = 0; i < bauble.func_70302_i_(); i++) {
			this.func_75146_a(new Slot(bauble, i, 8 + (i % 4) * 18, 196 + (i / 4) * 18));
		}
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		if (index < 0 || index >= this.field_75151_b.size()) {
			return null;
		}
		Slot slot = (Slot) this.field_75151_b.get(index);
		if (slot == null || !slot.func_75216_d()) {
			return null;
		}
		ItemStack stack = slot.func_75211_c();
		if (index < this.taskStart && !(index >= this.maidSlots && stack.func_77973_b() instanceof ItemWirelessIO)) {
			// Maid slots, and player stacks other than a wireless IO, keep ContainerMaid's rules.
			return super.func_82846_b(player, index);
		}

		ItemStack original = stack.func_77946_l();
		if (index >= this.taskStart) {
			// Task and bauble slots empty into the player slots, filled from the end.
			if (!this.func_75135_a(stack, this.maidSlots, this.taskStart, true)) {
				return null;
			}
		}
		else if (!this.func_75135_a(stack, this.baubleStart, this.field_75151_b.size(), false)) {
			// A wireless IO from the player goes to the bauble slots, or where ContainerMaid puts it.
			return super.func_82846_b(player, index);
		}

		if (stack.field_77994_a == 0) {
			slot.func_75215_d(null);
		}
		else {
			slot.func_75218_e();
		}
		if (stack.field_77994_a == original.field_77994_a) {
			return null;
		}
		slot.func_82870_a(player, stack);
		return original;
	}
}
