/*
 * Renders chair items in every render type, choosing the model from the stack's "ModelId" NBT
 * string and falling back to "touhou_little_maid:cushion". An id that LegacyChairRegistry cannot
 * resolve draws nothing. A resolved entry supplies the texture to bind and the item scale used to
 * size the model.
 */
package com.github.tartaricacid.touhoulittlemaid.client.renderer;

import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.LegacyChairRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public final class LegacyChairItemRenderer implements IItemRenderer {
    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        // Returning true claims every render type for this renderer.
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, net.minecraftforge.client.IItemRenderer.ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack stack, Object... data) {
        // A stack with no tag, or with a tag that lacks the key, falls back to the cushion id.
        final String id = stack.func_77942_o() && stack.func_77978_p().func_74764_b("ModelId")
                ? stack.func_77978_p().func_74779_i("ModelId") : "touhou_little_maid:cushion";
        final LegacyChairRegistry.Resolved r = LegacyChairRegistry.INSTANCE.resolve(id);
        if (r == null) {
            return;
        }
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushMatrix();
        try {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(r.entry.texture);
            GL11.glColor4f(1, 1, 1, 1);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glAlphaFunc(GL11.GL_GREATER, 0.1f);
            // Only the two equipped types get this extra offset.
            if (type == ItemRenderType.EQUIPPED || type == ItemRenderType.EQUIPPED_FIRST_PERSON) {
                GL11.glTranslatef(0.5f, 0.25f, 0.5f);
            }
            final float scale = r.entry.itemScale;
            // Negating y and z flips the model on those axes before it is drawn. The 0.0625 passed
            // below is one sixteenth, the size of one model unit.
            GL11.glScalef(scale, -scale, -scale);
            GL11.glTranslatef(0f, -1.5f, 0f);
            r.model.renderStatic(0.0625f, null, null);
        } finally {
            GL11.glPopMatrix();
            GL11.glPopAttrib();
        }
    }
}
