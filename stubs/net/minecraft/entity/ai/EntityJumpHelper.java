// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityJumpHelper {
    private final EntityLiving entity;
    private boolean isJumping;

    public EntityJumpHelper(EntityLiving entity) { this.entity = entity; }

    public void func_75660_a() { this.isJumping = true; }

    public void func_75661_b() {
        this.entity.func_70637_d(this.isJumping);
        this.isJumping = false;
    }
}
