// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class TileEntityChest extends TileEntity implements IInventory {
    private final ItemStack[] chestContents = new ItemStack[27];
    public int field_145987_o;

    @Override
    public int func_70302_i_() { return 27; }

    @Override
    public ItemStack func_70301_a(int slot) { return chestContents[slot]; }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        chestContents[slot] = stack;
        this.func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        NBTTagList list = tag.func_150295_c("Items", 10);
        for (int i = 0; i < 27; i++) chestContents[i] = null;
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound item = list.func_150305_b(i);
            // The real chest skips a saved slot index outside the 27 slots. Here, such an index
            // throws ArrayIndexOutOfBoundsException.
            chestContents[item.func_74771_c("Slot") & 255] = ItemStack.func_77949_a(item);
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < 27; i++) {
            if (chestContents[i] == null) continue;
            NBTTagCompound item = new NBTTagCompound();
            item.func_74774_a("Slot", (byte) i);
            list.func_74742_a(chestContents[i].func_77955_b(item));
        }
        tag.func_74782_a("Items", list);
    }
}
