// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderPlayer extends RendererLivingEntity {
    public ModelBiped field_77109_a;
    public ModelBiped field_77108_b = new ModelBiped();
    public ModelBiped field_77111_i = new ModelBiped();

    public RenderPlayer() {
        super(new ModelBiped(), 0.5F);
        field_77109_a = (ModelBiped) field_77045_g;
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) { return new ResourceLocation("textures/entity/steve.png"); }
}
