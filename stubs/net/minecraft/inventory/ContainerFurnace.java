// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntityFurnace;

public class ContainerFurnace extends Container {
    private final TileEntityFurnace tileFurnace;
    private int lastCookTime, lastBurnTime, lastItemBurnTime;

    public ContainerFurnace(InventoryPlayer inventory, TileEntityFurnace furnace) {
        this.tileFurnace = furnace;
        this.func_75146_a(new Slot(furnace, 0, 56, 17));
        this.func_75146_a(new Slot(furnace, 1, 56, 53));
        this.func_75146_a(new SlotFurnace(inventory.field_70458_d, furnace, 2, 116, 35));
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) this.func_75146_a(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++) this.func_75146_a(new Slot(inventory, col, 8 + col * 18, 142));
    }

    @Override
    public void func_75132_a(ICrafting crafter) {
        super.func_75132_a(crafter);
        crafter.func_71112_a(this, 0, tileFurnace.field_145961_j);
        crafter.func_71112_a(this, 1, tileFurnace.field_145956_a);
        crafter.func_71112_a(this, 2, tileFurnace.field_145963_i);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        for (Object o : this.field_75149_d) {
            ICrafting crafter = (ICrafting) o;
            if (lastCookTime != tileFurnace.field_145961_j) crafter.func_71112_a(this, 0, tileFurnace.field_145961_j);
            if (lastBurnTime != tileFurnace.field_145956_a) crafter.func_71112_a(this, 1, tileFurnace.field_145956_a);
            if (lastItemBurnTime != tileFurnace.field_145963_i) crafter.func_71112_a(this, 2, tileFurnace.field_145963_i);
        }
        lastCookTime = tileFurnace.field_145961_j;
        lastBurnTime = tileFurnace.field_145956_a;
        lastItemBurnTime = tileFurnace.field_145963_i;
    }

    @Override
    public void func_75137_b(int id, int value) {
        if (id == 0) tileFurnace.field_145961_j = value;
        if (id == 1) tileFurnace.field_145956_a = value;
        if (id == 2) tileFurnace.field_145963_i = value;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) { return tileFurnace.func_70300_a(player); }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = (Slot) this.field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d()) return null;
        ItemStack stack = slot.func_75211_c(), copy = stack.func_77946_l();
        if (index == 2) {
            // After this merge, Minecraft also reports the moved amount to the output slot, which
            // is how its furnace slot counts smelted items; this stub makes no such call.
            if (!this.func_75135_a(stack, 3, 39, true)) return null;
        } else if (index != 1 && index != 0) {
            if (FurnaceRecipes.func_77602_a().func_151395_a(stack) != null) {
                if (!this.func_75135_a(stack, 0, 1, false)) return null;
            } else if (TileEntityFurnace.func_145954_b(stack)) {
                if (!this.func_75135_a(stack, 1, 2, false)) return null;
            } else if (index >= 3 && index < 30) {
                if (!this.func_75135_a(stack, 30, 39, false)) return null;
            } else if (index >= 30 && index < 39 && !this.func_75135_a(stack, 3, 30, false)) {
                return null;
            }
        } else if (!this.func_75135_a(stack, 3, 39, false)) {
            return null;
        }
        if (stack.field_77994_a == 0) slot.func_75215_d(null);
        else slot.func_75218_e();
        if (stack.field_77994_a == copy.field_77994_a) return null;
        slot.func_82870_a(player, stack);
        return copy;
    }
}
