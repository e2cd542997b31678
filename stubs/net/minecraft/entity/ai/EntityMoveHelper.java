// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;

public class EntityMoveHelper {
    private final EntityLiving entity;
    private double posX, posY, posZ, speed;
    private boolean update;

    public EntityMoveHelper(EntityLiving entity) { this.entity = entity; }

    public void func_75642_a(double x, double y, double z, double speed) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.speed = speed;
        this.update = true;
    }

    /**
     * Moves the entity itself and snaps its yaw, while the real helper turns at most 30 degrees a
     * tick and only sets forward speed.
     */
    public void func_75641_c() {
        if (!this.update) return;
        this.update = false;
        double dx = posX - entity.field_70165_t, dz = posZ - entity.field_70161_v;
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 1.0E-4D) return;
        double step = Math.min(dist, speed * entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
        entity.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        entity.func_70091_d(dx / dist * step, 0.0D, dz / dist * step);
        if (entity.field_70123_F && entity.field_70122_E || posY > entity.field_70163_u + 0.5D && entity.field_70122_E && dist < 1.5D) {
            entity.func_70683_ar().func_75660_a();
        }
    }
}
