// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
    protected RenderManager field_76990_c;
    protected float field_76989_e;

    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

    protected abstract ResourceLocation func_110775_a(Entity entity);

    public void func_76976_a(RenderManager manager) { field_76990_c = manager; }

    /**
     * Binds nothing here, unlike Minecraft, which binds the texture.
     */
    protected void func_110776_a(ResourceLocation location) {
    }
}
