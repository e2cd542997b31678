// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Unlike Minecraft, the onFire and magic sources here do not bypass armor.
 */
public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76361_j();
    public static final DamageSource field_76376_m = new DamageSource("magic");

    public String field_76373_n;
    private boolean fire;

    protected DamageSource(String type) {
        field_76373_n = type;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) { return new EntityDamageSource("mob", mob); }

    public DamageSource func_76361_j() { fire = true; return this; }

    public boolean func_76347_k() { return fire; }
    public Entity func_76346_g() { return null; }
}
