// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class PathNavigate {
    private final EntityLiving entity;
    private Entity targetEntity;
    private double goalX, goalY, goalZ, speed, lastDistance;
    private boolean hasPath;
    private int stuckTicks;

    public PathNavigate(EntityLiving entity, World world) { this.entity = entity; }

    /**
     * Unlike the real navigator, which plans a path through the world and returns false when none
     * exists, this stub always returns true. Each update then steers straight at the goal and
     * ignores blocks in the way.
     */
    public boolean func_75492_a(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.goalX = x;
        this.goalY = y;
        this.goalZ = z;
        this.speed = speed;
        this.hasPath = true;
        this.stuckTicks = 0;
        this.lastDistance = Double.MAX_VALUE;
        return true;
    }

    public boolean func_75497_a(Entity target, double speed) {
        if (target == null) return false;
        this.func_75492_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, speed);
        this.targetEntity = target;
        return true;
    }

    public void func_75499_g() {
        this.hasPath = false;
        this.targetEntity = null;
    }

    public boolean func_75500_f() { return !this.hasPath; }

    public void func_75501_e() {
        if (!this.hasPath) return;
        if (this.targetEntity != null) {
            if (this.targetEntity.field_70128_L) {
                this.func_75499_g();
                return;
            }
            this.goalX = targetEntity.field_70165_t;
            this.goalY = targetEntity.field_70163_u;
            this.goalZ = targetEntity.field_70161_v;
        }
        double dx = goalX - entity.field_70165_t, dz = goalZ - entity.field_70161_v;
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < Math.max(0.5D, entity.field_70130_N / 2.0D) && Math.abs(goalY - entity.field_70163_u) < 1.5D) {
            this.func_75499_g();
            return;
        }
        this.stuckTicks = distance < this.lastDistance - 0.01D ? 0 : this.stuckTicks + 1;
        this.lastDistance = Math.min(this.lastDistance, distance);
        if (this.stuckTicks > 60) {
            this.func_75499_g();
            return;
        }
        entity.func_70605_aq().func_75642_a(goalX, goalY, goalZ, speed);
    }
}
