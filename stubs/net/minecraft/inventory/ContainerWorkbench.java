// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.world.World;

public class ContainerWorkbench extends Container {
    public InventoryCrafting field_75162_e = new InventoryCrafting(this, 3, 3);
    public IInventory field_75160_f = new InventoryCraftResult();
    private final World worldObj;
    private final int posX, posY, posZ;

    public ContainerWorkbench(InventoryPlayer inventory, World world, int x, int y, int z) {
        this.worldObj = world;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.func_75146_a(new SlotCrafting(inventory.field_70458_d, field_75162_e, field_75160_f, 0, 124, 35));
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 3; col++) this.func_75146_a(new Slot(field_75162_e, col + row * 3, 30 + col * 18, 17 + row * 18));
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) this.func_75146_a(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++) this.func_75146_a(new Slot(inventory, col, 8 + col * 18, 142));
        this.func_75130_a(field_75162_e);
    }

    @Override
    public void func_75130_a(IInventory inventory) {
        field_75160_f.func_70299_a(0, CraftingManager.func_77594_a().func_82787_a(field_75162_e, worldObj));
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        if (worldObj.field_72995_K) return;
        for (int i = 0; i < 9; i++) {
            ItemStack stack = field_75162_e.func_70298_a(i, Integer.MAX_VALUE);
            if (stack != null) player.func_71019_a(stack, false);
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return worldObj.func_147439_a(posX, posY, posZ) == Blocks.field_150462_ai
                && player.func_70092_e(posX + 0.5D, posY + 0.5D, posZ + 0.5D) <= 64.0D;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = (Slot) this.field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d()) return null;
        ItemStack stack = slot.func_75211_c(), copy = stack.func_77946_l();
        if (index == 0) {
            // After this merge, Minecraft also passes the moved amount to the result slot; this
            // stub leaves that call out.
            if (!this.func_75135_a(stack, 10, 46, true)) return null;
        } else if (index >= 10 && index < 37) {
            if (!this.func_75135_a(stack, 37, 46, false)) return null;
        } else if (index >= 37 && index < 46) {
            if (!this.func_75135_a(stack, 10, 37, false)) return null;
        } else if (!this.func_75135_a(stack, 10, 46, false)) {
            return null;
        }
        if (stack.field_77994_a == 0) slot.func_75215_d(null);
        else slot.func_75218_e();
        if (stack.field_77994_a == copy.field_77994_a) return null;
        slot.func_82870_a(player, stack);
        return copy;
    }
}
