// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package cpw.mods.fml.client.registry;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass, Render renderer) {
        RenderManager.field_78727_a.field_78729_o.put(entityClass, renderer);
        renderer.func_76976_a(RenderManager.field_78727_a);
    }
}
