// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Holds 36 main and 4 armour slots plus a cursor stack.
 */
public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player) { this.field_70458_d = player; }

    public ItemStack func_70448_g() { return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null; }

    public void func_70437_b(ItemStack stack) { this.itemStack = stack; }

    public ItemStack func_70445_o() { return this.itemStack; }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.length; i++) if (field_70462_a[i] == null) return i;
        return -1;
    }

    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a == 0) return false;
        int before = stack.field_77994_a;
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            ItemStack slot = field_70462_a[i];
            if (slot != null && slot.func_77985_e() && slot.func_77969_a(stack) && ItemStack.func_77970_a(slot, stack)) {
                int move = Math.min(stack.field_77994_a, Math.min(slot.func_77976_d(), func_70297_j_()) - slot.field_77994_a);
                if (move > 0) {
                    slot.field_77994_a += move;
                    stack.field_77994_a -= move;
                }
            }
        }
        // Puts the whole remainder into one empty slot even past the item's max stack size, unlike
        // Minecraft, which fills empty slots one max stack at a time.
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                field_70462_a[i] = stack.func_77946_l();
                stack.field_77994_a = 0;
            }
        }
        if (stack.field_77994_a != before) this.func_70296_d();
        return stack.field_77994_a < before;
    }

    private ItemStack[] array(int slot) { return slot < field_70462_a.length ? field_70462_a : field_70460_b; }

    private int index(int slot) { return slot < field_70462_a.length ? slot : slot - field_70462_a.length; }

    @Override
    public int func_70302_i_() { return field_70462_a.length + field_70460_b.length; }

    @Override
    public ItemStack func_70301_a(int slot) { return array(slot)[index(slot)]; }

    @Override
    public void func_70299_a(int slot, ItemStack stack) { array(slot)[index(slot)] = stack; }

    public NBTTagList func_70442_a(NBTTagList list) {
        for (int i = 0; i < func_70302_i_(); i++) {
            ItemStack stack = func_70301_a(i);
            if (stack != null) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte) (i < 36 ? i : i - 36 + 100));
                list.func_74742_a(stack.func_77955_b(tag));
            }
        }
        return list;
    }

    public void func_70443_b(NBTTagList list) {
        field_70462_a = new ItemStack[36];
        field_70460_b = new ItemStack[4];
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            ItemStack stack = ItemStack.func_77949_a(tag);
            if (stack == null) continue;
            if (slot < 36) field_70462_a[slot] = stack;
            else if (slot >= 100 && slot < 104) field_70460_b[slot - 100] = stack;
        }
    }
}
