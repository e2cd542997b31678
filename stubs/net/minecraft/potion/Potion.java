// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public class Potion {
    public static final Potion[] field_76425_a = new Potion[32];
    public static final Potion field_76424_c = new Potion(1, false);
    public static final Potion field_76421_d = new Potion(2, true);
    public static final Potion field_76420_g = new Potion(5, false);
    public static final Potion field_76432_h = new Potion(6, false);
    public static final Potion field_76433_i = new Potion(7, true);
    public static final Potion field_76428_l = new Potion(10, false);
    public static final Potion field_76429_m = new Potion(11, false);
    public static final Potion field_76426_n = new Potion(12, false);
    public static final Potion field_76427_o = new Potion(13, false);
    public static final Potion field_76441_p = new Potion(14, false);
    public static final Potion field_76439_r = new Potion(16, false);
    public static final Potion field_76438_s = new Potion(17, true);
    public static final Potion field_76437_t = new Potion(18, true);
    public static final Potion field_76436_u = new Potion(19, true);
    public static final Potion field_76444_x = new Potion(22, false);

    public final int field_76415_H;
    private final boolean field_76418_K;

    protected Potion(int id, boolean bad) {
        field_76415_H = id;
        field_76418_K = bad;
        field_76425_a[id] = this;
    }

    public boolean func_76398_f() { return field_76418_K; }
    public boolean func_76403_b() { return this == field_76432_h || this == field_76433_i; }

    public boolean func_76397_a(int duration, int amplifier) {
        int interval = this == field_76428_l ? 50 >> amplifier : this == field_76436_u ? 25 >> amplifier : -1;
        if (interval < 0) return func_76403_b();
        return interval == 0 || duration % interval == 0;
    }

    /**
     * Only regeneration, poison, instant health and instant damage have any effect here. The real
     * method also handles wither and hunger, and it reverses instant health and instant damage on
     * undead targets.
     */
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        if (this == field_76428_l) {
            if (entity.func_110143_aJ() < entity.func_110138_aP()) entity.func_70691_i(1.0F);
        } else if (this == field_76436_u) {
            if (entity.func_110143_aJ() > 1.0F) entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
        } else if (this == field_76432_h) {
            entity.func_70691_i(Math.max(4 << amplifier, 0));
        } else if (this == field_76433_i) {
            entity.func_70097_a(DamageSource.field_76376_m, 6 << amplifier);
        }
    }
}
