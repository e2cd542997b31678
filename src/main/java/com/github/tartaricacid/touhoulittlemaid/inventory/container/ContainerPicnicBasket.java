/*
 * Opens a nine-slot container screen for the picnic basket the player is holding, and keeps its
 * contents in the basket stack's NBT under "PicnicBasketContainer" and then "Items". The
 * constructor records the selected hotbar index and the held stack, and builds an inventory whose
 * markDirty writes itself back through save. It then loads the saved stacks and adds nine basket
 * slots and 36 player slots, with the basket's own hotbar slot locked. Every write-back depends on
 * canInteractWith still holding, so changes are dropped once the basket is no longer in hand.
 */
package com.github.tartaricacid.touhoulittlemaid.inventory.container;

import com.github.tartaricacid.touhoulittlemaid.item.ItemBlockPicnicMat;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

public final class ContainerPicnicBasket extends Container {
    private final EntityPlayer owner;
    private final ItemStack basket;
    private final int heldSlot;
    public final InventoryBasic contents;

    public ContainerPicnicBasket(EntityPlayer player) {
        this.owner = player;
        this.heldSlot = player.field_71071_by.field_70461_c;
        this.basket = player.func_70694_bm();

        this.contents = new InventoryBasic("container.touhou_little_maid.picnic_basket", false, 9) {
            @Override
            public boolean func_94041_b(int slot, ItemStack stack) {
                // Blocks picnic mats, so a basket cannot be stored inside another basket.
                return stack != null && !(stack.func_77973_b() instanceof ItemBlockPicnicMat);
            }

            @Override
            public void func_70296_d() {
                super.func_70296_d();
                // Each change to the basket inventory is written straight back to the basket
                // stack.
                save();
            }
        };

        if (this.basket != null && this.basket.func_77942_o()) {
            NBTTagList list = this.basket.func_77978_p().func_74775_l("PicnicBasketContainer").func_150295_c("Items", Constants.NBT.TAG_COMPOUND);
            for (int i = 0; i < list.func_74745_c(); i++) {
                NBTTagCompound tag = list.func_150305_b(i);
                // The byte is read as unsigned, so a stored -1 becomes 255 and is skipped by the
                // bound check instead of giving a negative index.
                int slot = tag.func_74771_c("Slot") & 255;
                if (slot < 9) {
                    // Setting a slot calls markDirty, but save returns early here because loading
                    // is still true; the field initializer runs before this constructor body.
                    this.contents.func_70299_a(slot, ItemStack.func_77949_a(tag));
                }
            }
        }

        for (int i = 0; i < 9; i++) {
            this.func_75146_a(new Slot(this.contents, i, 8 + i * 18, 18) {
                @Override
                public boolean func_75214_a(ItemStack stack) {
                    return contents.func_94041_b(this.getSlotIndex(), stack);
                }
            });
        }

        for (int i = 0; i < 36; i++) {
            // Container slots 9 to 35 map to main inventory 9 to 35, and 36 to 44 map to hotbar 0
            // to 8. For example, i=27 gives hotbar 0 at container slot 36.
            final int invSlot = i < 27 ? i + 9 : i - 27;
            this.func_75146_a(new Slot(player.field_71071_by, invSlot, 8 + i % 9 * 18, i < 27 ? 50 + i / 9 * 18 : 108) {
                @Override
                public boolean func_82869_a(EntityPlayer ignored) {
                    // The slot holding the basket can never be taken from or placed into.
                    return invSlot != heldSlot;
                }

                @Override
                public boolean func_75214_a(ItemStack stack) {
                    return invSlot != heldSlot;
                }
            });
        }
        this.loading = false;
    }

    private boolean loading = true;

    private void save() {
        // Writes only on the server, only after loading, and only while the player still holds
        // this basket in the recorded slot.
        if (loading || owner.field_70170_p.field_72995_K || !func_75145_c(owner)) {
            return;
        }

        if (!basket.func_77942_o()) {
            basket.func_77982_d(new NBTTagCompound());
        }

        NBTTagCompound data = new NBTTagCompound();
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < 9; i++) {
            ItemStack stack = contents.func_70301_a(i);
            if (stack != null) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte) i);
                stack.func_77955_b(tag);
                list.func_74742_a(tag);
            }
        }
        data.func_74782_a("Items", list);
        basket.func_77978_p().func_74782_a("PicnicBasketContainer", data);
        // Marks the player inventory dirty so the changed basket NBT is synced.
        owner.field_71071_by.func_70296_d();
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // On the client this only checks that the held item is the same item type. On the server
        // the held stack must be the exact instance captured at construction.
        return player == owner && !player.field_70128_L && basket != null && basket.func_77973_b() instanceof ItemBlockPicnicMat && player.field_71071_by.field_70461_c == heldSlot && (player.field_70170_p.field_72995_K ? player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() == basket.func_77973_b() : player.func_70694_bm() == basket);
    }

    @Override
    public ItemStack func_75144_a(int slotId, int button, int flag, EntityPlayer player) {
        // 36 + heldSlot is the container slot holding the basket itself
        if (!this.func_75145_c(player) || (flag == 2 && button == this.heldSlot) || slotId == 36 + this.heldSlot) {
            return null;
        }
        return super.func_75144_a(slotId, button, flag, player);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotId) {
        if (!this.func_75145_c(player) || slotId < 0 || slotId >= this.field_75151_b.size() || slotId == 36 + this.heldSlot) {
            return null;
        }

        Slot slot = this.func_75139_a(slotId);
        if (!slot.func_75216_d()) {
            return null;
        }

        ItemStack stack = slot.func_75211_c();
        ItemStack original = stack.func_77946_l();
        if (slotId < 9) {
            // Basket items go to player slots 9 to 44, filled from the end, so the hotbar is tried
            // first.
            if (!this.func_75135_a(stack, 9, 45, true)) {
                return null;
            }
        } else {
            // Player items go only into the nine basket slots, and picnic mats are refused.
            if (stack.func_77973_b() instanceof ItemBlockPicnicMat || !this.func_75135_a(stack, 0, 9, false)) {
                return null;
            }
        }

        if (stack.field_77994_a == 0) {
            // A fully moved stack leaves an empty slot, which is cleared to null.
            slot.func_75215_d(null);
        } else {
            slot.func_75218_e();
        }
        // Forces a save, since the merge changed stacks in place without a setter.
        this.contents.func_70296_d();
        return original;
    }
}
