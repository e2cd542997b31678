// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.entity.Entity;

public class RenderManager {
    public static final RenderManager field_78727_a = new RenderManager();
    public final ItemRenderer field_78721_f = new ItemRenderer();
    public final Map<Class<?>, Render> field_78729_o = new HashMap<Class<?>, Render>();

    /**
     * Walks superclasses without caching the result, unlike Minecraft, which stores the renderer
     * it finds under the subclass.
     */
    public Render func_78713_a(Entity entity) {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            Render render = field_78729_o.get(c);
            if (render != null) return render;
        }
        return null;
    }

    public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        Render render = func_78713_a(entity);
        if (render == null) return false;
        render.func_76986_a(entity, x, y, z, yaw, partialTicks);
        return true;
    }
}
