/*
 * Lets a working maid shear nearby shearable creatures using shears kept in her first equipment
 * slot. tick first makes sure that slot holds shears via ensureMainhandShears, then on periodic
 * ticks picks the nearest valid target, walks to it, and within 2.5 blocks shears it, storing
 * drops and wearing the shears down. canShear is checked while choosing and again just before
 * cutting.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraftforge.common.IShearable;

public final class TaskShears implements IMaidTask
{
    @Override
    public String getId()
    {
        return "touhou_little_maid:shears";
    }

    @Override
    public void tick(EntityMaid maid)
    {
        // ensureMainhandShears comes before isPeriodicTick, so the swap from the inventory can
        // happen on any tick that gets this far; without shears the task stops.
        if (maid.field_70170_p.field_72995_K || !maid.func_70089_S() || maid.isMaidSleeping() ||
                !maid.isWorkingNow() || maid.func_70906_o() || !ensureMainhandShears(maid) ||
                !maid.isPeriodicTick(20))
            return;
        // Searches the maid's bounding box grown by 10 blocks sideways and 4 vertically.
        List<EntityLivingBase> candidates = maid.field_70170_p.func_72872_a(EntityLivingBase.class,
                maid.field_70121_D.func_72314_b(10.0D, 4.0D, 10.0D));
        EntityLivingBase target = null;
        double nearest = Double.MAX_VALUE;
        // Nearest visible, shearable entity inside the maid's home area
        for (EntityLivingBase candidate : candidates)
        {
            double distance = maid.func_70068_e(candidate);
            if (candidate.func_70089_S() && maid.func_70685_l(candidate) &&
                    canShear(maid, candidate) && distance < nearest &&
                    maid.isPositionWithinRestriction(candidate.field_70165_t, candidate.field_70163_u,
                            candidate.field_70161_v))
            {
                target = candidate;
                nearest = distance;
            }
        }
        if (target == null)
            return;
        maid.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        // 6.25 is a squared distance, i.e. 2.5 blocks; a farther target is only walked to, at
        // speed 0.65.
        if (nearest > 6.25D)
        {
            maid.func_70661_as().func_75497_a(target, 0.65D);
            return;
        }
        if (!canShear(maid, target))
            return;
        ItemStack shears = maid.getMaidEquipmentInventory().func_70301_a(0);
        // Copied before damage so the work swing shows the shears even if this use breaks them.
        ItemStack workItem = shears.func_77946_l();
        // The Fortune level on the shears is passed on to onSheared.
        int fortune = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, shears);
        ArrayList<ItemStack> drops = ((IShearable) target).onSheared(shears, maid.field_70170_p,
                MathHelper.func_76128_c(target.field_70165_t), MathHelper.func_76128_c(target.field_70163_u),
                MathHelper.func_76128_c(target.field_70161_v), fortune);
        if (drops != null)
        {
            for (ItemStack drop : drops)
            {
                if (drop == null || drop.field_77994_a <= 0)
                    continue;
                // Each drop goes into the maid inventory first, and only the overflow is dropped
                // at her position.
                ItemStack remaining = maid.addToMaidInventory(drop);
                if (remaining != null && remaining.field_77994_a > 0)
                    maid.func_70099_a(remaining, 0.0F);
            }
        }
        // Damage is 1 per target sheared regardless of how many items dropped; a stack brought to
        // zero size is removed from the slot.
        shears.func_77972_a(1, maid);
        if (shears.field_77994_a <= 0)
            maid.getMaidEquipmentInventory().func_70299_a(0, null);
        maid.getMaidEquipmentInventory().func_70296_d();
        maid.workSwing(workItem);
    }

    @Override
    public void onSelected(EntityMaid maid)
    {
        ensureMainhandShears(maid);
    }

    /**
     * Accepts ordinary shears or any item declaring the shears tool class, never a null or empty
     * stack.
     */
    private static boolean isShears(ItemStack stack)
    {
        return stack != null && stack.field_77994_a > 0 && (stack.func_77973_b() instanceof ItemShears ||
                stack.func_77973_b().getToolClasses(stack).contains("shears"));
    }

    /**
     * Reads the maid's held item rather than the equipment slot, and requires the target to be
     * IShearable and report itself shearable at its floored block position.
     */
    private boolean canShear(EntityMaid maid, EntityLivingBase target)
    {
        ItemStack tool = maid.func_70694_bm();
        return target instanceof IShearable && isShears(tool) && ((IShearable) target).isShearable(
                tool, maid.field_70170_p, MathHelper.func_76128_c(target.field_70165_t),
                MathHelper.func_76128_c(target.field_70163_u), MathHelper.func_76128_c(target.field_70161_v));
    }

    /**
     * True when slot 0 already holds shears; otherwise moves one pair from the inventory into slot
     * 0, stores the displaced item back (dropping what does not fit), and returns false only when
     * no shears could be found or taken.
     */
    private boolean ensureMainhandShears(EntityMaid maid)
    {
        ItemStack held = maid.getMaidEquipmentInventory().func_70301_a(0);
        if (isShears(held))
            return true;
        int sourceSlot = maid.findAvailableInventorySlot(TaskShears::isShears);
        if (sourceSlot < 0)
            return false;
        ItemStack shears = maid.takeOneFromSlot(sourceSlot);
        if (shears == null)
            return false;
        maid.getMaidEquipmentInventory().func_70299_a(0, shears);
        if (held != null)
        {
            ItemStack remaining = maid.addToMaidInventory(held);
            if (remaining != null)
                maid.func_70099_a(remaining, 0.0F);
        }
        maid.getMaidEquipmentInventory().func_70296_d();
        return true;
    }
}
