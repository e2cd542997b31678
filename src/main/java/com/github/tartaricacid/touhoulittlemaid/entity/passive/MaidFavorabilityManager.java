/*
 * Tracks a maid's favorability score, which never goes below zero, together with a per-reason
 * cooldown that ends at a stored world time. apply checks that reason's cooldown, stamps a new end
 * time, changes the score and awards an achievement only when the score actually rose. write and
 * read keep the score and the cooldown compound in the maid's saved data.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;

import net.minecraft.nbt.NBTTagCompound;

/** Favorability points; each reason cools down until a world time. */
public final class MaidFavorabilityManager {
    private final EntityMaid maid;
    private int favorability;
    /**
     * Maps each reason string to the world time at which that reason may next apply; it is
     * replaced wholesale by read.
     */
    private NBTTagCompound cooldowns = new NBTTagCompound();

    MaidFavorabilityManager(EntityMaid maid) {
        this.maid = maid;
    }

    /** Returns false, changing nothing, while the reason is cooling down. Never drops below 0. */
    public boolean apply(String reason, int points, int cooldownTicks) {
        long now = maid.field_70170_p.func_82737_E();
        if (cooldowns.func_74763_f(reason) > now) {
            return false;
        }
        // The cooldown is stamped before the points are applied, so a zero or negative change
        // still blocks the same reason until now plus cooldownTicks.
        cooldowns.func_74772_a(reason, now + cooldownTicks);
        int before = favorability;
        // Clamped at zero, so with favorability 3 and points -5 the result is 0, not -2.
        favorability = Math.max(0, favorability + points);
        if (favorability > before) {
            ModAchievements.award(maid, "favorability_increased");
        }
        return true;
    }

    public int getFavorability() {
        return favorability;
    }

    void write(NBTTagCompound compound) {
        compound.func_74768_a("Favorability", favorability);
        compound.func_74782_a("FavorabilityCooldowns", cooldowns);
    }

    void read(NBTTagCompound compound) {
        // A negative saved score loads as 0, keeping the same floor that apply enforces.
        favorability = Math.max(0, compound.func_74762_e("Favorability"));
        cooldowns = compound.func_74775_l("FavorabilityCooldowns");
    }
}
