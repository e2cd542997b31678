/*
 * Draws a maid from the model and texture her model id resolves to. An id with no entry gives the
 * default texture and draws neither body nor item. The renderer, the item pass and the inner model
 * each call resolve afresh on every frame, so a model change shows on the next frame. Before
 * drawing, the inner model copies the host's pose values and the maid's sitting, riding, sleeping
 * and begging state into an animation frame. After the host's own equipment pass, the item pass
 * draws the presented or held stack at the right arm.
 */
package com.github.tartaricacid.touhoulittlemaid.client.renderer.entity;

import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.LegacyMaidModelRegistry;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.animation.LegacyAnimationFrame;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/** Draws a maid with her model, texture and animation, and the item she presents or holds. */
public final class RenderMaid extends RenderLiving {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("touhou_little_maid:textures/entity/default.png");

    public RenderMaid() {
        super(new MaidModel(), 0.5F);
    }

    /**
     * Looks the id up on every call; a null result makes the texture fall back to the default and
     * makes the item pass and the inner model draw nothing.
     */
    static LegacyMaidModelRegistry.Resolved resolve(Entity entity) {
        return LegacyMaidModelRegistry.INSTANCE.resolve(((EntityMaid) entity).getModelId());
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        LegacyMaidModelRegistry.Resolved r = resolve(entity);
        return r == null ? DEFAULT_TEXTURE : r.entry.texture;
    }

    @Override
    protected void func_77029_c(EntityLivingBase entity, float partialTicks) {
        super.func_77029_c(entity, partialTicks);
        EntityMaid maid = (EntityMaid) entity;
        ItemStack stack = maid.getPresentationItem();
        // The presented stack wins over the held one, so a food or work presentation replaces
        // whatever is in her hand for its duration.
        if (stack == null) {
            stack = maid.func_70694_bm();
        }
        LegacyMaidModelRegistry.Resolved r = resolve(maid);
        // With no stack there is nothing to draw, and with no resolved model there is no arm to
        // attach it to.
        if (stack == null || r == null) {
            return;
        }
        GL11.glPushMatrix();
        try {
            // Into the right arm and down to the hand, or in front of her chest without that bone.
            if (r.model.postRender("armRight", 0.0625F)) {
                GL11.glTranslatef(-0.0625F, 0.5F, 0.0625F);
            } else {
                GL11.glTranslatef(-0.25F, 0.75F, -0.25F);
            }
            // Turned and halved so the stack lies in the hand at half size; the pop in the finally
            // keeps these transforms off the rest of the frame even if drawing throws.
            GL11.glRotatef(-90.0F, 1, 0, 0);
            GL11.glScalef(0.5F, 0.5F, 0.5F);
            this.field_76990_c.field_78721_f.func_78443_a(maid, stack, 0);
        } finally {
            GL11.glPopMatrix();
        }
    }

    static final class MaidModel extends ModelBase {
        @Override
        public void func_78088_a(Entity entity, float limbSwing, float limbAmount, float age, float yaw, float pitch, float scale) {
            LegacyMaidModelRegistry.Resolved r = resolve(entity);
            if (r == null) {
                return;
            }
            EntityMaid maid = (EntityMaid) entity;
            // A new frame on each call, so no animation state carries over between maids drawn
            // with this one shared model instance.
            LegacyAnimationFrame frame = new LegacyAnimationFrame();
            frame.age = age;
            frame.limbSwing = limbSwing;
            frame.limbAmount = limbAmount;
            frame.yaw = yaw;
            frame.pitch = pitch;
            // The host sets field_78095_p to the swing progress before drawing.
            frame.swing = this.field_78095_p;
            frame.sitting = maid.func_70906_o();
            frame.riding = maid.func_70115_ae();
            frame.sleeping = maid.isMaidSleeping();
            frame.begging = maid.isBegging();
            r.model.renderStatic(scale, r.animation, frame);
        }
    }
}
