/*
 * Lets a working maid feed her player owner from her own inventories. tick checks that maid and
 * owner can take part, scores the candidate slots with priority, walks toward an owner farther
 * than 2.5 blocks, and once close and in sight calls feedFrom on the best slot. priority decides
 * both whether an item is worth giving and which one wins. feedFrom checks it again before
 * consuming, so a slot that changed since the scan is skipped. A successful feed awards an
 * achievement and plays the work swing.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public final class TaskFeedOwner implements IMaidTask
{
    @Override
    public String getId()
    {
        return "touhou_little_maid:feed";
    }

    @Override
    public void tick(EntityMaid maid)
    {
        // Stops on the client, while sitting, sleeping or idle, and on any tick that
        // isPeriodicTick(20) rejects.
        if (maid.field_70170_p.field_72995_K || maid.func_70906_o() || maid.isMaidSleeping() ||
                !maid.isWorkingNow() || !maid.isPeriodicTick(20))
            return;
        EntityLivingBase entityOwner = maid.func_70902_q();
        // Only a living player owner in the same world and dimension, standing inside the maid's
        // restricted area, is fed.
        if (!(entityOwner instanceof EntityPlayer) || !entityOwner.func_70089_S() ||
                entityOwner.field_70170_p != maid.field_70170_p || entityOwner.field_71093_bK != maid.field_71093_bK ||
                !maid.isPositionWithinRestriction(entityOwner.field_70165_t, entityOwner.field_70163_u,
                        entityOwner.field_70161_v))
            return;

        EntityPlayer owner = (EntityPlayer) entityOwner;
        IInventory[] inventories = {
                maid.getMaidEquipmentInventory(), maid.getMaidTaskInventory(), maid.getMaidInventory()
        };
        // Per-inventory caps in the order above: the first two equipment slots, the whole task
        // inventory, and the maid inventory up to her backpack capacity; Math.min below also
        // guards against a cap larger than the inventory.
        int[] slotsToCheck = {2, inventories[1].func_70302_i_(), maid.getBackpackCapacity()};
        IInventory bestInventory = null;
        int bestSlot = -1;
        // Starting at 0 means items scoring 0 are never picked, and the strict comparison keeps
        // the first slot found on ties.
        int best = 0;
        // Pick the slot holding the item with the highest feeding priority
        for (int inventoryId = 0; inventoryId < inventories.length; inventoryId++)
        {
            for (int slot = 0; slot < Math.min(slotsToCheck[inventoryId], inventories[inventoryId].func_70302_i_());
                 slot++)
            {
                int priority = priority(inventories[inventoryId].func_70301_a(slot), owner);
                if (priority > best)
                {
                    best = priority;
                    bestInventory = inventories[inventoryId];
                    bestSlot = slot;
                }
            }
        }
        if (bestInventory == null)
            return;

        // 6.25 is a squared distance, so the owner must be within 2.5 blocks; otherwise the maid
        // paths toward them unless riding, and feeds on a later tick.
        if (maid.func_70068_e(owner) > 6.25D)
        {
            if (!maid.func_70115_ae())
                maid.func_70661_as().func_75497_a(owner, 0.7D);
            return;
        }
        if (!maid.func_70685_l(owner))
            return;

        maid.func_70671_ap().func_75651_a(owner, 30.0F, 30.0F);
        // Copied before feeding because feedFrom shrinks the slot, and the swing should show the
        // item given.
        ItemStack feedingStack = bestInventory.func_70301_a(bestSlot).func_77946_l();
        if (feedFrom(maid, owner, bestInventory, bestSlot))
            maid.workSwing(feedingStack);
    }

    /**
     * Scores an item: 4 for milk that cures, 3 for a golden apple at low health or food covering
     * all missing hunger, 2 for other food while hungry, 1 for food at low health when not hungry,
     * 0 otherwise.
     */
    private static int priority(ItemStack stack, EntityPlayer owner)
    {
        if (stack == null || stack.field_77994_a <= 0)
            return 0;
        // Milk is only worth giving when it would cure a lasting harmful effect
        if (stack.func_77973_b() == Items.field_151117_aB)
        {
            for (Object value : owner.func_70651_bq())
            {
                PotionEffect effect = (PotionEffect) value;
                int id = effect.func_76456_a();
                Potion potion = id >= 0 && id < Potion.field_76425_a.length ? Potion.field_76425_a[id] : null;
                if (potion != null && potion.func_76398_f() && effect.func_76459_b() > 60 &&
                        effect.isCurativeItem(stack))
                    return 4;
            }
            return 0;
        }

        // Skip food that harms the eater; fish metadata 3 is pufferfish
        if (!(stack.func_77973_b() instanceof ItemFood) || stack.func_77973_b() == Items.field_151078_bh ||
                stack.func_77973_b() == Items.field_151070_bp || stack.func_77973_b() == Items.field_151170_bI ||
                stack.func_77973_b() == Items.field_151076_bf ||
                (stack.func_77973_b() == Items.field_151115_aP && stack.func_77960_j() == 3))
            return 0;
        // Below half health: at 9 of 20, 18 < 20 holds; at 10, 20 < 20 fails.
        boolean lowHealth = owner.func_110143_aJ() * 2.0F < owner.func_110138_aP();
        // Checked before hunger, so a golden apple is given at low health whether or not the owner
        // is hungry.
        if (stack.func_77973_b() == Items.field_151153_ao)
            return lowHealth ? 3 : 0;
        if (!owner.func_71024_bL().func_75121_c())
            return lowHealth ? 1 : 0;
        // At food level 14 the gap is 6, so food healing 8 scores 3 and food healing 5 scores 2.
        return ((ItemFood) stack.func_77973_b()).func_150905_g(stack) >=
                20 - owner.func_71024_bL().func_75116_a() ? 3 : 2;
    }

    private static boolean feedFrom(EntityMaid maid, EntityPlayer owner, IInventory inventory, int slot)
    {
        ItemStack stack = inventory.func_70301_a(slot);
        if (priority(stack, owner) == 0)
            return false;
        // onEaten runs on a single-item copy with the owner as eater, while the real slot is
        // reduced by one separately.
        ItemStack one = stack.func_77946_l();
        one.field_77994_a = 1;
        ItemStack remainder = one.func_77973_b().func_77654_b(one, maid.field_70170_p, owner);
        inventory.func_70298_a(slot, 1);
        inventory.func_70296_d();
        if (remainder != null && remainder.field_77994_a > 0)
        {
            // A leftover goes back into the emptied slot; if the slot still holds items it goes
            // into the maid inventory, and what does not fit is dropped at the maid.
            if (inventory.func_70301_a(slot) == null)
                inventory.func_70299_a(slot, remainder);
            else
            {
                ItemStack left = maid.addToMaidInventory(remainder);
                if (left != null && left.field_77994_a > 0)
                    maid.func_70099_a(left, 0.0F);
            }
        }
        ModAchievements.award(maid, "maid_feed_player");
        return true;
    }
}
