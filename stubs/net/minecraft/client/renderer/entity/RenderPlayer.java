// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;

public abstract class RenderPlayer extends RendererLivingEntity {
    public ModelBiped field_77109_a, field_77108_b, field_77111_i;

    public RenderPlayer() { super(null, 0.5F); }
}
