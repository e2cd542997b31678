// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * Keeps a container's slots, a copy of each slot's last-sent stack and its listeners, sends only
 * changed slots to listeners, and simulates slot clicks and shift-click merging. Unlike Minecraft,
 * which also handles click modes 3 to 6 (creative copy, throw, drag and double-click collect),
 * this stub handles only modes 0, 1 and 2; any other mode moves nothing and returns null.
 */
public abstract class Container {
    public List field_75153_a = new ArrayList();
    public List field_75151_b = new ArrayList();
    public int field_75152_c;
    protected List field_75149_d = new ArrayList();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = this.field_75151_b.size();
        this.field_75151_b.add(slot);
        this.field_75153_a.add(null);
        return slot;
    }

    public void func_75132_a(ICrafting crafter) {
        if (this.field_75149_d.contains(crafter)) throw new IllegalArgumentException("Listener already listening");
        this.field_75149_d.add(crafter);
        crafter.func_71110_a(this, this.func_75138_a());
        this.func_75142_b();
    }

    public List func_75138_a() {
        List stacks = new ArrayList();
        for (Object slot : this.field_75151_b) stacks.add(((Slot) slot).func_75211_c());
        return stacks;
    }

    public void func_75142_b() {
        for (int i = 0; i < this.field_75151_b.size(); i++) {
            ItemStack current = ((Slot) this.field_75151_b.get(i)).func_75211_c();
            ItemStack known = (ItemStack) this.field_75153_a.get(i);
            if (!ItemStack.func_77989_b(known, current)) {
                known = current == null ? null : current.func_77946_l();
                this.field_75153_a.set(i, known);
                for (Object crafter : this.field_75149_d) ((ICrafting) crafter).func_71111_a(this, i, known);
            }
        }
    }

    public Slot func_75139_a(int index) { return (Slot) this.field_75151_b.get(index); }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = this.func_75139_a(index);
        return slot != null ? slot.func_75211_c() : null;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        ItemStack result = null;
        InventoryPlayer inventory = player.field_71071_by;
        if ((mode == 0 || mode == 1) && slotId == -999) {
            ItemStack held = inventory.func_70445_o();
            // With mode 1, a click outside the window drops nothing in this stub, whereas
            // Minecraft drops the held stack for modes 0 and 1 alike.
            if (held != null && mode == 0) {
                player.func_71019_a(button == 0 ? held : held.func_77979_a(1), true);
                if (button == 0 || held.field_77994_a == 0) inventory.func_70437_b(null);
            }
        } else if (mode == 1) {
            if (slotId < 0) return null;
            Slot slot = this.func_75139_a(slotId);
            if (slot != null && slot.func_82869_a(player)) {
                ItemStack moved = this.func_82846_b(player, slotId);
                if (moved != null) {
                    result = moved.func_77946_l();
                    if (slot.func_75211_c() != null && slot.func_75211_c().func_77973_b() == moved.func_77973_b()) {
                        this.func_75144_a(slotId, button, 1, player);
                    }
                }
            }
        } else if (mode == 0) {
            if (slotId < 0) return null;
            Slot slot = this.func_75139_a(slotId);
            if (slot == null) return null;
            ItemStack inSlot = slot.func_75211_c(), held = inventory.func_70445_o();
            if (inSlot != null) result = inSlot.func_77946_l();
            if (inSlot == null) {
                if (held != null && slot.func_75214_a(held)) {
                    int count = Math.min(button == 0 ? held.field_77994_a : 1, slot.func_75219_a());
                    if (held.field_77994_a >= count) slot.func_75215_d(held.func_77979_a(count));
                    if (held.field_77994_a == 0) inventory.func_70437_b(null);
                }
            } else if (slot.func_82869_a(player)) {
                if (held == null) {
                    int count = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
                    inventory.func_70437_b(slot.func_75209_a(count));
                    if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
                    slot.func_82870_a(player, inventory.func_70445_o());
                } else if (slot.func_75214_a(held)) {
                    if (inSlot.func_77973_b() == held.func_77973_b() && inSlot.func_77960_j() == held.func_77960_j() && ItemStack.func_77970_a(inSlot, held)) {
                        int count = Math.min(button == 0 ? held.field_77994_a : 1,
                                Math.min(slot.func_75219_a(), held.func_77976_d()) - inSlot.field_77994_a);
                        if (count > 0) {
                            held.func_77979_a(count);
                            if (held.field_77994_a == 0) inventory.func_70437_b(null);
                            inSlot.field_77994_a += count;
                        }
                    } else if (held.field_77994_a <= slot.func_75219_a()) {
                        slot.func_75215_d(held);
                        inventory.func_70437_b(inSlot);
                    }
                } else if (inSlot.func_77973_b() == held.func_77973_b() && held.func_77976_d() > 1
                        && inSlot.func_77960_j() == held.func_77960_j() && ItemStack.func_77970_a(inSlot, held)
                        && inSlot.field_77994_a + held.field_77994_a <= held.func_77976_d()) {
                    held.field_77994_a += inSlot.field_77994_a;
                    slot.func_75209_a(inSlot.field_77994_a);
                    if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
                    slot.func_82870_a(player, inventory.func_70445_o());
                }
            }
            slot.func_75218_e();
        } else if (mode == 2 && button >= 0 && button < 9) {
            Slot slot = this.func_75139_a(slotId);
            if (slot.func_82869_a(player)) {
                ItemStack hotbar = inventory.func_70301_a(button);
                boolean fits = hotbar == null || slot.field_75224_c == inventory && slot.func_75214_a(hotbar);
                int empty = fits ? -1 : inventory.func_70447_i();
                if (slot.func_75216_d() && (fits || empty > -1)) {
                    ItemStack taken = slot.func_75211_c();
                    inventory.func_70299_a(button, taken.func_77946_l());
                    slot.func_75209_a(taken.field_77994_a);
                    if (fits) {
                        slot.func_75215_d(hotbar);
                    } else {
                        inventory.func_70441_a(hotbar);
                        slot.func_75215_d(null);
                    }
                    slot.func_82870_a(player, taken);
                } else if (!slot.func_75216_d() && hotbar != null && slot.func_75214_a(hotbar)) {
                    inventory.func_70299_a(button, null);
                    slot.func_75215_d(hotbar);
                }
            }
        }
        return result;
    }

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (inventory.func_70445_o() != null) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(null);
        }
    }

    public void func_75130_a(IInventory inventory) { this.func_75142_b(); }

    public void func_75141_a(int slot, ItemStack stack) { this.func_75139_a(slot).func_75215_d(stack); }

    public void func_75137_b(int id, int value) {
    }

    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77985_e()) {
            for (int k = reverse ? end - 1 : start; stack.field_77994_a > 0 && (reverse ? k >= start : k < end); k += reverse ? -1 : 1) {
                Slot slot = this.func_75139_a(k);
                ItemStack there = slot.func_75211_c();
                if (there != null && there.func_77973_b() == stack.func_77973_b()
                        && (!stack.func_77981_g() || stack.func_77960_j() == there.func_77960_j()) && ItemStack.func_77970_a(stack, there)) {
                    int total = there.field_77994_a + stack.field_77994_a;
                    if (total <= stack.func_77976_d()) {
                        stack.field_77994_a = 0;
                        there.field_77994_a = total;
                        slot.func_75218_e();
                        moved = true;
                    } else if (there.field_77994_a < stack.func_77976_d()) {
                        stack.field_77994_a -= stack.func_77976_d() - there.field_77994_a;
                        there.field_77994_a = stack.func_77976_d();
                        slot.func_75218_e();
                        moved = true;
                    }
                }
            }
        }
        if (stack.field_77994_a > 0) {
            for (int k = reverse ? end - 1 : start; reverse ? k >= start : k < end; k += reverse ? -1 : 1) {
                Slot slot = this.func_75139_a(k);
                if (slot.func_75211_c() == null) {
                    slot.func_75215_d(stack.func_77946_l());
                    slot.func_75218_e();
                    stack.field_77994_a = 0;
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
