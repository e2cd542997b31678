/*
 * Task that never acts on its own: tick is empty, and selecting it stops the maid's attack and
 * movement and, on the server, tells a player owner the task is unavailable.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentTranslation;

public final class TaskHoney implements IMaidTask
{
    @Override
    public String getId()
    {
        return "touhou_little_maid:honey";
    }

    @Override
    public void tick(EntityMaid maid)
    {
    }

    @Override
    public void onSelected(EntityMaid maid)
    {
        // Clearing target and path leaves the maid idle under a task that does nothing.
        maid.func_70624_b(null);
        maid.func_70661_as().func_75499_g();
        if (!maid.field_70170_p.field_72995_K && maid.func_70902_q() instanceof EntityPlayer)
            ((EntityPlayer) maid.func_70902_q()).func_145747_a(new ChatComponentTranslation(
                    "task.touhou_little_maid.honey.unavailable"));
    }
}
