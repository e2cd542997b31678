/*
 * Ties the ranged attack tasks to their weapon type and puts a matching weapon in the maid's hand
 * before such a task works. weaponType maps a task id to crossbow or trident, isWeapon tests a
 * stack against that type, and ensureRangedWeapon uses both to swap a weapon from her inventory
 * into equipment slot 0.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.item.ItemLegacyRangedWeapon;

import net.minecraft.item.ItemStack;

public final class LegacyTaskEquipUtil {
    private LegacyTaskEquipUtil() {
    }

    public static ItemLegacyRangedWeapon.Type weaponType(String taskId) {
        // Only the crossbow and trident attack ids map to a type; every other id, including null,
        // gives null.
        return "touhou_little_maid:crossbow_attack".equals(taskId) ? ItemLegacyRangedWeapon.Type.CROSSBOW
            : "touhou_little_maid:trident_attack".equals(taskId) ? ItemLegacyRangedWeapon.Type.TRIDENT : null;
    }

    public static boolean isWeapon(ItemStack stack, ItemLegacyRangedWeapon.Type type) {
        // A null type, a null stack or an empty stack never counts as a weapon.
        return type != null && stack != null && stack.field_77994_a > 0
            && stack.func_77973_b() instanceof ItemLegacyRangedWeapon
            && ((ItemLegacyRangedWeapon) stack.func_77973_b()).getType() == type;
    }

    /** Moves a weapon of the task's type from her inventory to her hand; false when there is none. */
    public static boolean ensureRangedWeapon(EntityMaid maid) {
        final ItemLegacyRangedWeapon.Type type = weaponType(maid.getTaskId());
        ItemStack held = maid.getMaidEquipmentInventory().func_70301_a(0);
        // With no weapon task this returns false; a matching weapon already in hand returns true
        // and nothing moves.
        if (type == null || isWeapon(held, type)) {
            return type != null;
        }
        int sourceSlot = maid.findAvailableInventorySlot(stack -> isWeapon(stack, type));
        if (sourceSlot < 0) {
            return false;
        }
        // Only one item leaves the source slot, and a null result aborts before the hand is
        // touched.
        ItemStack weapon = maid.takeOneFromSlot(sourceSlot);
        if (weapon == null) {
            return false;
        }
        // The hand is set before the old item is stored, so the slot freed by the taken weapon can
        // receive it.
        maid.getMaidEquipmentInventory().func_70299_a(0, weapon);
        // What was held goes back into the inventory, and what does not fit is dropped.
        if (held != null) {
            ItemStack remaining = maid.addToMaidInventory(held);
            if (remaining != null) {
                maid.func_70099_a(remaining, 0.0F);
            }
        }
        // Marks the equipment inventory changed once, after both the swap and the return of the
        // old item.
        maid.getMaidEquipmentInventory().func_70296_d();
        return true;
    }
}
