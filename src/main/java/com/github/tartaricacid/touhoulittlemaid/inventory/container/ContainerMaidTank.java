/*
 * Tank backpack screen. It extends the three-row maid layout with two tank slots and keeps the
 * backpack's fluid amount and fluid id in step with the client. The layout is 24 maid slots, then
 * 36 player slots, then the two tank slots at indices 60 and 61. Shift-clicking sends fluid
 * containers into a tank slot one item at a time.
 */
package com.github.tartaricacid.touhoulittlemaid.inventory.container;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;

public final class ContainerMaidTank extends ContainerMaid {
	private final EntityMaid maid;
	/**
	 * Amount and fluid id as last sent from the server, or as received on the client. They are
	 * read through progress-bar ids 0 and 1.
	 */
	public int amount;
	public int fluidId = -1;

	public ContainerMaidTank(InventoryPlayer player, EntityMaid maid) {
		super(player, maid, true);
		this.maid = maid;
		// Each tank slot defers to the tank inventory's own per-slot check.
		this.func_75146_a(new Slot(maid.getTankInventory(), 0, 161, 101) {
			@Override
			public boolean func_75214_a(ItemStack stack) {
				return this.field_75224_c.func_94041_b(0, stack);
			}
		});
		this.func_75146_a(new Slot(maid.getTankInventory(), 1, 161, 140) {
			@Override
			public boolean func_75214_a(ItemStack stack) {
				return this.field_75224_c.func_94041_b(1, stack);
			}
		});
	}

	@Override
	public boolean func_75145_c(EntityPlayer p) {
		return maid.func_70089_S() && maid.field_70170_p == p.field_70170_p && maid.func_70902_q() == p &&
				maid.func_70068_e(p) < 64.0D && "tank_backpack".equals(maid.getBackpackType());
	}

	/**
	 * Both values go to every listener on each call, not only when they change.
	 */
	@Override
	public void func_75142_b() {
		super.func_75142_b();
		int nextAmount = maid.getBackpackFluidAmount();
		String name = maid.getBackpackFluid();
		Fluid fluid = FluidRegistry.getFluid(name);
		// -1 means empty or unknown, -2 means milk
		int nextId = nextAmount <= 0 ? -1 : "milk".equals(name) ? -2 : fluid == null ? -1 : fluid.getID();
		for (Object obj : this.field_75149_d) {
			ICrafting listener = (ICrafting) obj;
			listener.func_71112_a(this, 0, nextAmount);
			listener.func_71112_a(this, 1, nextId);
		}

		this.amount = nextAmount;
		this.fluidId = nextId;
	}

	public void func_75137_b(int id, int value) {
		if (id == 0) {
			// Received amounts are clamped to the range 0 to 10000.
			this.amount = Math.max(0, Math.min(10000, value));
		}

		if (id == 1) {
			this.fluidId = value;
		}
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		if (index < 0 || index >= this.field_75151_b.size()) {
			return null;
		}

		Slot slot = this.func_75139_a(index);
		if (!slot.func_75216_d()) {
			return null;
		}

		ItemStack stack = slot.func_75211_c();
		ItemStack original = stack.func_77946_l();
		// The tank slots send items back to the player slots.
		if (index >= this.maidSlots + 36) {
			if (!this.func_75135_a(stack, this.maidSlots, this.maidSlots + 36, true)) {
				return null;
			}
		}
		else {
			if (index < this.maidSlots) {
				return super.func_82846_b(player, index);
			}

			// Filled fluid containers and Items.field_151117_aB target tank slot 0, and anything
			// else targets slot 1. If the chosen slot rejects the item, the maid-container
			// handling runs instead.
			int target = FluidContainerRegistry.getFluidForFilledItem(stack) == null &&
					stack.func_77973_b() != Items.field_151117_aB ? 1 : 0;
			Slot destination = this.func_75139_a(this.maidSlots + 36 + target);
			if (!destination.func_75214_a(stack)) {
				return super.func_82846_b(player, index);
			}

			// An occupied tank slot blocks the transfer entirely.
			if (destination.func_75216_d()) {
				return null;
			}

			// Only one item moves into the tank slot. From a stack of 3, one goes to the tank slot
			// and 2 stay behind.
			ItemStack one = stack.func_77946_l();
			one.field_77994_a = 1;
			destination.func_75215_d(one);
			stack.field_77994_a--;
		}

		if (stack.field_77994_a <= 0) {
			slot.func_75215_d(null);
		}
		else {
			slot.func_75218_e();
		}

		slot.func_82870_a(player, stack);
		return original;
	}
}
