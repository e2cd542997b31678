// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;

public class EntityLookHelper {
    private final EntityLiving entity;
    private float deltaYaw, deltaPitch;
    private boolean isLooking;
    private double posX, posY, posZ;

    public EntityLookHelper(EntityLiving entity) { this.entity = entity; }

    public void func_75651_a(Entity target, float deltaYaw, float deltaPitch) {
        double eye = target instanceof EntityLivingBase ? target.field_70163_u + target.func_70047_e() : (target.field_70121_D.field_72338_b + target.field_70121_D.field_72337_e) / 2.0D;
        this.func_75650_a(target.field_70165_t, eye, target.field_70161_v, deltaYaw, deltaPitch);
    }

    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.deltaYaw = deltaYaw;
        this.deltaPitch = deltaPitch;
        this.isLooking = true;
    }

    /**
     * Leaves out the real helper's last step, which keeps head yaw within 75 degrees of the body
     * while a path is followed.
     */
    public void func_75649_a() {
        this.entity.field_70125_A = 0.0F;
        if (!this.isLooking) {
            this.entity.field_70759_as = turn(this.entity.field_70759_as, this.entity.field_70761_aq, 10.0F);
            return;
        }
        this.isLooking = false;
        double dx = posX - entity.field_70165_t, dy = posY - (entity.field_70163_u + entity.func_70047_e()), dz = posZ - entity.field_70161_v;
        float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0D / Math.PI);
        this.entity.field_70125_A = turn(this.entity.field_70125_A, pitch, deltaPitch);
        this.entity.field_70759_as = turn(this.entity.field_70759_as, yaw, deltaYaw);
    }

    private static float turn(float from, float to, float max) {
        return from + MathHelper.func_76131_a(MathHelper.func_76142_g(to - from), -max, max);
    }
}
