/*
 * An item that records an inventory block's position, dimension and clicked side, plus a direction
 * flag, in the "WirelessIOData" compound of its stack. Its static helpers read slot exclusions and
 * an item filter from that data. Each change reads the data, edits it and writes it back with
 * setData.
 */
package com.github.tartaricacid.touhoulittlemaid.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

/** Binds to an inventory block; its settings live in the stack's "WirelessIOData". */
public final class ItemWirelessIO extends Item {
    public ItemWirelessIO() {
        this.func_77655_b("touhou_little_maid.wireless_io");
        this.func_111206_d("touhou_little_maid:wireless_io");
        // Only one per stack, so every item keeps its own binding.
        this.func_77625_d(1);
        this.func_77637_a(CreativeTabs.field_78040_i);
    }

    /**
     * A missing key reads as a new empty compound that is not attached to the stack. Callers must
     * write it back with setData for changes to stick.
     */
    public static NBTTagCompound getData(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74775_l("WirelessIOData") : new NBTTagCompound();
    }

    private static void setData(ItemStack stack, NBTTagCompound data) {
        // A stack with no tag gets an empty one first, so the data can be stored.
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.func_77978_p().func_74782_a("WirelessIOData", data);
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Only tile entities that are inventories can be bound. Any other block does nothing.
        if (!(world.func_147438_o(x, y, z) instanceof IInventory)) {
            return false;
        }
        if (!world.field_72995_K) {
            NBTTagCompound data = getData(stack);
            data.func_74768_a("X", x);
            data.func_74768_a("Y", y);
            data.func_74768_a("Z", z);
            // The dimension id is stored as well, so users of the data can tell which world the
            // coordinates belong to.
            data.func_74768_a("Dimension", world.field_73011_w.field_76574_g);
            data.func_74768_a("Side", side);
            setData(stack, data);
            // Marks the player inventory as changed after the held stack's NBT was edited.
            player.field_71071_by.func_70296_d();
        }
        return true;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Sneak-use in the air flips the direction between chest-to-maid and maid-to-chest.
        if (!world.field_72995_K && player.func_70093_af()) {
            NBTTagCompound data = getData(stack);
            // A missing flag reads as false, so the first sneak-use sets it to true.
            data.func_74757_a("MaidToChest", !data.func_74767_n("MaidToChest"));
            setData(stack, data);
            player.field_71071_by.func_70296_d();
        }
        return stack;
    }

    /**
     * A missing "ExcludedSlots" reads as an empty array, so no slot is excluded.
     */
    public static boolean isExcluded(NBTTagCompound data, int index) {
        for (int slot : data.func_74759_k("ExcludedSlots")) {
            if (slot == index) {
                return true;
            }
        }
        return false;
    }

    /** A blacklist passes unlisted stacks, a whitelist listed ones; legacy data passes all when empty. */
    public static boolean matchesFilter(NBTTagCompound data, ItemStack stack) {
        // Filter entries are stored item stacks. Entries that fail to load come back null and
        // never match.
        NBTTagList filter = data.func_150295_c("Filter", Constants.NBT.TAG_COMPOUND);
        boolean listed = false;
        // The loop stops at the first entry that matches.
        for (int i = 0; i < filter.func_74745_c() && !listed; i++) {
            ItemStack entry = ItemStack.func_77949_a(filter.func_150305_b(i));
            // An entry matches when the item and damage are equal and the NBT tags are equal.
            // Stack size is not compared.
            listed = entry != null && entry.func_77969_a(stack) && ItemStack.func_77970_a(entry, stack);
        }
        // When "Blacklist" is set, it flips the result. For a blacklist, listed true gives false.
        // For a whitelist, listed true gives true and an unlisted stack gives false.
        if (data.func_74764_b("Blacklist")) {
            return data.func_74767_n("Blacklist") != listed;
        }
        // Without the key, an empty filter lets everything through, and a non-empty one acts as a
        // whitelist.
        return filter.func_74745_c() == 0 || listed;
    }
}
