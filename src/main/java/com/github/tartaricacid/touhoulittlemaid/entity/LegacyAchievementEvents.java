/*
 * Keeps per-maid achievement progress in two task-data compounds and awards named achievements
 * through ModAchievements. Kill events reach recordKill through the death handler whenever the
 * damage source's func_76346_g entity is a maid, and recordKill may also be called directly.
 * observe compares the maid's current task, schedule, model, sound pack and backpack type with the
 * values it stored on its previous call, so it must run repeatedly to notice a change. On each
 * call it also checks equipment, func_110138_aP, sleep and seat state.
 */
package com.github.tartaricacid.touhoulittlemaid.entity;

import com.github.tartaricacid.touhoulittlemaid.entity.item.EntitySit;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * Awards maid achievements from kills and from changes in the maid's observed state.
 */
public final class LegacyAchievementEvents {
    /**
     * LOWEST priority makes this run after handlers registered with a higher priority for the same
     * death event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void death(LivingDeathEvent event) {
        // Returns early when the victim's world has field_72995_K set, so kills are only counted
        // on the other side.
        if (event.entityLiving.field_70170_p.field_72995_K) { return; }
        if (event.source == null) { return; }
        Entity entity = event.source.func_76346_g();
        if (entity instanceof EntityMaid) { recordKill((EntityMaid) entity, event.entityLiving); }
    }

    public static void recordKill(EntityMaid maid, Entity victim) {
        if (maid.field_70170_p.field_72995_K) { return; }
        NBTTagCompound data = maid.getTaskData("touhou_little_maid:achievement_progress");
        // The counter is clamped to 0..100. A stored 99 becomes 100 and then stays 100, so
        // kill_100 is awarded again on each later kill. A negative stored value restarts at 1.
        int kills = Math.min(100, Math.max(0, data.func_74762_e("Kills")) + 1);
        data.func_74768_a("Kills", kills);
        // maid_kill_mob is awarded on every counted kill, not only the first.
        ModAchievements.award(maid, "maid_kill_mob");
        if (kills >= 100) { ModAchievements.award(maid, "kill_100"); }
        if (victim instanceof EntitySlime) {
            // Same clamping as the kill counter but capped at 300, and it only advances when the
            // victim is an EntitySlime.
            int slimes = Math.min(300, Math.max(0, data.func_74762_e("Slimes")) + 1);
            data.func_74768_a("Slimes", slimes);
            if (slimes >= 300) { ModAchievements.award(maid, "kill_slime_300"); }
        }
        if (victim instanceof EntityWither) { ModAchievements.award(maid, "kill_wither"); }
        if (victim instanceof EntityDragon) { ModAchievements.award(maid, "kill_dragon"); }
    }

    public static void observe(EntityMaid maid) {
        // Nothing is recorded when field_72995_K is set or func_70909_n is false, so state seen
        // during those calls never counts as a change.
        if (maid.field_70170_p.field_72995_K || !maid.func_70909_n()) { return; }
        NBTTagCompound data = maid.getTaskData("touhou_little_maid:achievement_state");
        String[] keys = {"switch_task", "switch_schedule", "change_maid_model",
                "change_maid_sound", "maid_backpack"};
        String[] values = {
                maid.getTaskId(),
                maid.getSchedule().name(),
                maid.getModelId(),
                maid.getSoundPackId(),
                maid.getBackpackType()
        };
        // A key is awarded only when a previous value was stored and differs from the current one.
        // The first call just records: seeing task X stores X, and a later task Y awards
        // switch_task. Index 4 is the backpack, and a change to "empty" is stored but not awarded.
        // The current value is always written back, so each transition awards once.
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            if (data.func_74764_b(key) && !data.func_74779_i(key).equals(values[i]) &&
                    !(i == 4 && "empty".equals(values[i]))) {
                ModAchievements.award(maid, key);
            }
            data.func_74778_a(key, values[i]);
        }
        // Checks equipment slots 0 through 5 and awards any_equipment at the first non-null one;
        // the break limits this to one award per call.
        for (int i = 0; i < 6; i++) {
            if (maid.getMaidEquipmentInventory().func_70301_a(i) != null) {
                ModAchievements.award(maid, "any_equipment");
                break;
            }
        }
        if (maid.func_110138_aP() >= 100F) { ModAchievements.award(maid, "maid_100_healthy"); }
        if (maid.isMaidSleeping()) { ModAchievements.award(maid, "maid_sleep"); }
        // Seats whose joy type is empty, "bed", "fishing" or "OnHomeMeal" do not count toward
        // maid_sit_joy.
        if (maid.field_70154_o instanceof EntitySit) {
            String joy = ((EntitySit) maid.field_70154_o).getJoyType();
            if (!joy.isEmpty() && !"bed".equals(joy) && !"fishing".equals(joy) && !"OnHomeMeal".equals(joy)) {
                ModAchievements.award(maid, "maid_sit_joy");
            }
        }
    }

}
