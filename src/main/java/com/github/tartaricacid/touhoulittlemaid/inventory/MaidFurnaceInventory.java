package com.github.tartaricacid.touhoulittlemaid.inventory;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityFurnace;

/** The furnace of a furnace backpack, ticked by the maid; it has no world or block. */
public final class MaidFurnaceInventory extends TileEntityFurnace {
	private final EntityMaid maid;

	public MaidFurnaceInventory(EntityMaid maid) {
		this.maid = maid;
	}

	@Override
	public void func_145845_h() {
		if (this.field_145956_a > 0) {
			this.field_145956_a--;
		}

		ItemStack result = this.result();
		if (this.field_145956_a == 0 && result != null) {
			ItemStack fuel = this.func_70301_a(1);
			this.field_145963_i = this.field_145956_a = func_145952_a(fuel);
			// A burnt-out fuel item leaves its container, such as the empty bucket of lava.
			if (this.field_145956_a > 0 && --fuel.field_77994_a <= 0) {
				this.func_70299_a(1, fuel.func_77973_b().getContainerItem(fuel));
			}
		}

		if (this.field_145956_a > 0 && result != null) {
			if (++this.field_145961_j >= 200) {
				this.field_145961_j = 0;
				this.func_145949_j();
			}
		}
		else {
			this.field_145961_j = 0;
		}
	}

	/** The smelting result of the input when the output slot can take it, else null. */
	private ItemStack result() {
		ItemStack input = this.func_70301_a(0);
		ItemStack result = input == null ? null : FurnaceRecipes.func_77602_a().func_151395_a(input);
		ItemStack output = this.func_70301_a(2);
		if (result == null || output == null) {
			return result;
		}

		int count = output.field_77994_a + result.field_77994_a;
		return output.func_77969_a(result) && count <= this.func_70297_j_() && count <= output.func_77976_d() ? result : null;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return this.maid.func_70089_S() && this.maid.func_70902_q() == player && player.func_70068_e(this.maid) < 64.0D;
	}

	/** Saves slots and times only; a furnace with no block has no position or tile id to save. */
	@Override
	public void func_145841_b(NBTTagCompound compound) {
		EntityMaid.writeInventory(compound, "Items", this);
		compound.func_74768_a("BurnTime", this.field_145956_a);
		compound.func_74768_a("CookTime", this.field_145961_j);
		compound.func_74768_a("CurrentBurnTime", this.field_145963_i);
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		EntityMaid.readInventory(compound, "Items", this);
		this.field_145956_a = compound.func_74762_e("BurnTime");
		this.field_145961_j = compound.func_74762_e("CookTime");
		this.field_145963_i = compound.func_74762_e("CurrentBurnTime");
	}
}
