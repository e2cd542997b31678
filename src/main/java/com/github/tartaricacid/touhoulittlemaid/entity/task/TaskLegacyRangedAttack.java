/*
 * Ranged attack task stored under an id given at construction, active only when LegacyTConstruct
 * reports itself installed. Each tick keeps a ranged weapon equipped, and every tenth tick either
 * retargets within the combat range for its id or drops the target; selection also sends the owner
 * the matching requirement message.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;
import com.github.tartaricacid.touhoulittlemaid.compat.LegacyTConstruct;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentTranslation;

public final class TaskLegacyRangedAttack implements IMaidTask
{
    private final String id;

    public TaskLegacyRangedAttack(final String id)
    {
        this.id = id;
    }

    /**
     * For the crossbow and trident ids, returns the task's own key when installed, e.g.
     * touhou_little_maid:crossbow_attack becomes
     * task.touhou_little_maid.crossbow_attack.requirements, else the shared tc_required key; any
     * other id gets an empty string.
     */
    public static String requirementKey(final String id)
    {
        if (!"touhou_little_maid:crossbow_attack".equals(id) && !"touhou_little_maid:trident_attack".equals(id))
            return "";
        return LegacyTConstruct.installed() ? "task." + id.replace(':', '.') + ".requirements" : "task.touhou_little_maid.tc_required";
    }

    @Override
    public String getId()
    {
        return id;
    }

    @Override
    public void tick(EntityMaid maid)
    {
        if (!LegacyTConstruct.installed())
            return;
        LegacyTaskEquipUtil.ensureRangedWeapon(maid);
        // Based on the maid's age in ticks, so targeting refreshes every 10 ticks while equipping
        // is tried every tick.
        if (maid.field_70173_aa % 10 != 0)
            return;
        if (maid.hasRangedWeaponForCurrentTask())
            CombatTargeting.updateTarget(maid, TaskManager.combatRange(id));
        else
            maid.func_70624_b(null);
    }

    @Override
    public void onSelected(EntityMaid maid)
    {
        LegacyTaskEquipUtil.ensureRangedWeapon(maid);
        maid.func_70624_b(null);
        maid.func_70661_as().func_75499_g();
        if (!maid.field_70170_p.field_72995_K && maid.func_70902_q() instanceof EntityPlayer)
            ((EntityPlayer) maid.func_70902_q()).func_145747_a(new ChatComponentTranslation(requirementKey(id)));
    }
}
