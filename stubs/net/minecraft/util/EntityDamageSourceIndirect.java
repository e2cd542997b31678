// Stand-in for the host (Minecraft 1.7.10 / Forge): damage dealt through a projectile or other go-between; the thrower is credited. Not part of the mod.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource {
    private final Entity field_76387_p;

    public EntityDamageSourceIndirect(String type, Entity source, Entity indirect) {
        super(type, source);
        field_76387_p = indirect;
    }

    @Override
    public Entity func_76364_f() {
        return field_76386_o;
    }

    @Override
    public Entity func_76346_g() {
        return field_76387_p;
    }
}
