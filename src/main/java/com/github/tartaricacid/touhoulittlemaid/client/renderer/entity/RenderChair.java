package com.github.tartaricacid.touhoulittlemaid.client.renderer.entity;

import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.LegacyChairRegistry;
import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityChair;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/** Draws a chair with the model of its id (the cushion for an unknown one) at the entry's scale. */
public final class RenderChair extends Render {
    private static final ResourceLocation CUSHION = new ResourceLocation("touhou_little_maid:textures/entity/cushion.png");

    public RenderChair() {
        this.field_76989_e = 0.5F;
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        LegacyChairRegistry.Resolved r = LegacyChairRegistry.INSTANCE.resolve(((EntityChair) entity).getModelId());
        if (r == null) {
            return;
        }
        float scale = r.entry.scale;
        GL11.glPushMatrix();
        try {
            this.func_110776_a(r.entry.texture);
            GL11.glTranslated(x, y, z);
            GL11.glRotatef(180.0F - yaw, 0, 1, 0);
            // Flipped and lifted like a living entity's model: its feet are at 24 units, y down.
            GL11.glScalef(-scale, -scale, scale);
            GL11.glTranslatef(0, -1.5F, 0);
            r.model.renderStatic(0.0625F, null, null);
        } finally {
            GL11.glPopMatrix();
        }
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        LegacyChairRegistry.Resolved r = LegacyChairRegistry.INSTANCE.resolve(((EntityChair) entity).getModelId());
        return r == null ? CUSHION : r.entry.texture;
    }
}
