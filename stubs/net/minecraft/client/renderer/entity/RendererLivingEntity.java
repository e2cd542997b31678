// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public abstract class RendererLivingEntity extends Render {
    protected ModelBase field_77045_g;

    public RendererLivingEntity(ModelBase model, float shadowSize) {
        field_77045_g = model;
        field_76989_e = shadowSize;
    }

    /**
     * Draws nothing, unlike Minecraft, which renders the model here.
     */
    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    protected void func_77029_c(EntityLivingBase entity, float partialTicks) {
    }
}
