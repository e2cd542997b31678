// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class TileEntityFurnace extends TileEntity implements ISidedInventory {
    private ItemStack[] furnaceItemStacks = new ItemStack[3];
    public int field_145956_a, field_145963_i, field_145961_j;

    public static int func_145952_a(ItemStack stack) {
        if (stack == null) return 0;
        Item item = stack.func_77973_b();
        Block block = Block.func_149634_a(item);
        if (block != Blocks.field_150350_a && block.func_149688_o() == Material.field_151575_d) return 300;
        if (item == Items.field_151055_y) return 100;
        if (item == Items.field_151044_h) return 1600;
        if (item == Items.field_151129_at) return 20000;
        return 0;
    }

    public static boolean func_145954_b(ItemStack stack) { return func_145952_a(stack) > 0; }

    public boolean func_145950_i() { return this.field_145956_a > 0; }

    private boolean canSmelt() {
        if (furnaceItemStacks[0] == null) return false;
        ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(furnaceItemStacks[0]);
        if (result == null) return false;
        if (furnaceItemStacks[2] == null) return true;
        if (!furnaceItemStacks[2].func_77969_a(result)) return false;
        int total = furnaceItemStacks[2].field_77994_a + result.field_77994_a;
        return total <= this.func_70297_j_() && total <= furnaceItemStacks[2].func_77976_d();
    }

    public void func_145949_j() {
        if (!this.canSmelt()) return;
        ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(furnaceItemStacks[0]);
        if (furnaceItemStacks[2] == null) furnaceItemStacks[2] = result.func_77946_l();
        else furnaceItemStacks[2].field_77994_a += result.field_77994_a;
        if (--furnaceItemStacks[0].field_77994_a <= 0) furnaceItemStacks[0] = null;
    }

    @Override
    public void func_145845_h() {
        boolean changed = false;
        if (this.field_145956_a > 0) this.field_145956_a--;
        if (this.field_145850_b != null && this.field_145850_b.field_72995_K) return;
        if (this.field_145956_a != 0 || furnaceItemStacks[1] != null && furnaceItemStacks[0] != null) {
            if (this.field_145956_a == 0 && this.canSmelt()) {
                this.field_145963_i = this.field_145956_a = func_145952_a(furnaceItemStacks[1]);
                if (this.field_145956_a > 0 && furnaceItemStacks[1] != null) {
                    changed = true;
                    if (--furnaceItemStacks[1].field_77994_a == 0) {
                        furnaceItemStacks[1] = furnaceItemStacks[1].func_77973_b().getContainerItem(furnaceItemStacks[1]);
                    }
                }
            }
            if (this.func_145950_i() && this.canSmelt()) {
                if (++this.field_145961_j == 200) {
                    this.field_145961_j = 0;
                    this.func_145949_j();
                    changed = true;
                }
            } else {
                this.field_145961_j = 0;
            }
        }
        if (changed) this.func_70296_d();
    }

    @Override
    public int func_70302_i_() { return 3; }

    @Override
    public ItemStack func_70301_a(int slot) { return furnaceItemStacks[slot]; }

    @Override
    public ItemStack func_70298_a(int slot, int count) {
        ItemStack stack = furnaceItemStacks[slot];
        if (stack == null) return null;
        ItemStack taken = stack.field_77994_a <= count ? stack : stack.func_77979_a(count);
        if (taken == stack || stack.field_77994_a == 0) furnaceItemStacks[slot] = null;
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = furnaceItemStacks[slot];
        furnaceItemStacks[slot] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        furnaceItemStacks[slot] = stack;
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) stack.field_77994_a = this.func_70297_j_();
    }

    @Override
    public String func_145825_b() { return "container.furnace"; }

    @Override
    public boolean func_145818_k_() { return false; }

    @Override
    public int func_70297_j_() { return 64; }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this
                && player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) { return slot != 2 && (slot != 1 || func_145954_b(stack)); }

    @Override
    public int[] func_94128_d(int side) { return side == 0 ? new int[] {2, 1} : side == 1 ? new int[] {0} : new int[] {1}; }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) { return this.func_94041_b(slot, stack); }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return side != 0 || slot != 1 || stack.func_77973_b() == Items.field_151133_ar;
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        furnaceItemStacks = new ItemStack[3];
        NBTTagList list = tag.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound item = list.func_150305_b(i);
            int slot = item.func_74771_c("Slot");
            if (slot >= 0 && slot < 3) furnaceItemStacks[slot] = ItemStack.func_77949_a(item);
        }
        this.field_145956_a = tag.func_74765_d("BurnTime");
        this.field_145961_j = tag.func_74765_d("CookTime");
        this.field_145963_i = func_145952_a(furnaceItemStacks[1]);
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74777_a("BurnTime", (short) this.field_145956_a);
        tag.func_74777_a("CookTime", (short) this.field_145961_j);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < 3; i++) {
            if (furnaceItemStacks[i] == null) continue;
            NBTTagCompound item = new NBTTagCompound();
            item.func_74774_a("Slot", (byte) i);
            list.func_74742_a(furnaceItemStacks[i].func_77955_b(item));
        }
        tag.func_74782_a("Items", list);
    }
}
