/*
 * Screen container linking a maid's equipment and backpack to the owning player's inventory. Slots
 * are added in a fixed order: two hand slots, four armor slots, then six backpack slots per row,
 * then 27 player main slots and 9 hotbar slots. Shift-clicking depends on that order. The tank
 * flag shortens the backpack to three rows so that subclasses can reuse the first 24 slots.
 */
package com.github.tartaricacid.touhoulittlemaid.inventory.container;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ContainerMaid extends Container {
	private final EntityMaid maid;
	/**
	 * Number of maid-side slots at the front of the list: 2 hands, 4 armor and 6 per backpack row.
	 * That gives 24 with three rows and 42 with six. The player slots follow at maidSlots up to
	 * maidSlots + 36.
	 */
	protected final int maidSlots;

	public ContainerMaid(InventoryPlayer playerInventory, EntityMaid maid) {
		this(playerInventory, maid, false);
	}

	protected ContainerMaid(InventoryPlayer playerInventory, EntityMaid maid, boolean tank) {
		this.maid = maid;
		this.maidSlots = tank ? 24 : 42;

		this.func_75146_a(new Slot(maid.getMaidEquipmentInventory(), 0, 87, 77));
		this.func_75146_a(new Slot(maid.getMaidEquipmentInventory(), 1, 121, 77));

		// Container indices 2 to 5 hold armor types 0 to 3. This is why shift-clicking targets
		// index 2 + armorType.
		this.addArmorSlot(5, 0, 94, 37);
		this.addArmorSlot(4, 1, 114, 37);
		this.addArmorSlot(3, 2, 94, 57);
		this.addArmorSlot(2, 3, 114, 57);

		int[] rowY = tank ? new int[] {37, 57, 75} : new int[] {37, 59, 82, 100, 123, 141};
		for (int row = 0; row < rowY.length; row++) {
			for (int column = 0; column < 6; column++) {
				int maidSlot = column + row * 6;
				// A backpack slot at or past the maid's capacity stays in the list but refuses
				// items and cannot be taken from. With a capacity of 18, slots 18 to 35 are
				// locked.
				this.func_75146_a(new Slot(maid.getMaidInventory(), maidSlot, 143 + column * 18, rowY[row]) {
					@Override
					public boolean func_75214_a(ItemStack stack) {
						return maidSlot < ContainerMaid.this.maid.getBackpackCapacity();
					}

					@Override
					public boolean func_82869_a(EntityPlayer player) {
						return maidSlot < ContainerMaid.this.maid.getBackpackCapacity();
					}
				});
			}
		}

		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				this.func_75146_a(new Slot(playerInventory, column + row * 9 + 9, 88 + column * 18, 174 + row * 18));
			}
		}

		for (int column = 0; column < 9; column++) {
			this.func_75146_a(new Slot(playerInventory, column, 88 + column * 18, 232));
		}
	}

	private void addArmorSlot(int inventoryIndex, int armorType, int x, int y) {
		this.func_75146_a(new Slot(maid.getMaidEquipmentInventory(), inventoryIndex, x, y) {
			@Override
			public boolean func_75214_a(ItemStack stack) {
				return stack != null && stack.func_77973_b() instanceof ItemArmor &&
						((ItemArmor) stack.func_77973_b()).field_77881_a == armorType;
			}

			// An armor slot holds a single item.
			public int func_75219_a() {
				return 1;
			}
		});
	}

	public EntityMaid getMaid() {
		return maid;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		// The squared distance must be under 64, which means the player is within 8 blocks.
		return maid.func_70089_S() && maid.func_70902_q() == player && player.func_70068_e(maid) < 64.0D;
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
		ItemStack original = stack.func_77946_l();
		// Maid slots send items to the player slots, and the reverse flag fills from the hotbar
		// end first.
		if (index < this.maidSlots) {
			if (!this.func_75135_a(stack, this.maidSlots, this.maidSlots + 36, true)) {
				return null;
			}
		}
		else if (stack.func_77973_b() instanceof ItemArmor) {
			int equipmentIndex = 2 + ((ItemArmor) stack.func_77973_b()).field_77881_a;
			if (!this.func_75135_a(stack, equipmentIndex, equipmentIndex + 1, false) &&
					!this.func_75135_a(stack, 6, Math.min(this.maidSlots, 6 + this.maid.getBackpackCapacity()), false)) {
				return null;
			}
		}
		else if (!this.func_75135_a(stack, 6, Math.min(this.maidSlots, 6 + this.maid.getBackpackCapacity()), false)) {
			return null;
		}

		if (stack.field_77994_a == 0) {
			slot.func_75215_d(null);
		}
		else {
			slot.func_75218_e();
		}

		// An unchanged count means nothing moved, and returning null stops the caller from
		// repeating the shift-click.
		if (stack.field_77994_a == original.field_77994_a) {
			return null;
		}

		slot.func_82870_a(player, stack);
		return original;
	}
}
