/*
 * Draws a hint beside the crosshair on the HUD when the player looks at a living maid: the held
 * item, a small icon, and a wrapped translated message. MaidPotionInteraction.tip chooses the
 * translation key from the maid, the player and the held stack, and an empty key means nothing is
 * drawn. All GL state changed while drawing is pushed first and popped afterwards.
 */
package com.github.tartaricacid.touhoulittlemaid.client.renderer;

import com.github.tartaricacid.touhoulittlemaid.entity.MaidPotionInteraction;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

public final class ClientMaidInteractionTips extends Gui {
    private final RenderItem items = new RenderItem();
    private static final ResourceLocation ICON = new ResourceLocation("touhou_little_maid:textures/gui/maid_tips_icon.png");

    @SubscribeEvent
    public void render(RenderGameOverlayEvent.Post event) {
        final Minecraft mc = Minecraft.func_71410_x();
        // The hint is drawn only in the ALL overlay pass, with no screen open, a player present,
        // field_74320_O at 0, field_74319_N false, and the targeted entity a maid.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL
                || mc.field_71462_r != null
                || mc.field_71439_g == null
                || mc.field_71474_y.field_74320_O != 0
                || mc.field_71474_y.field_74319_N
                || mc.field_71476_x == null
                || !(mc.field_71476_x.field_72308_g instanceof EntityMaid)) {
            return;
        }
        final EntityMaid maid = (EntityMaid) mc.field_71476_x.field_72308_g;
        // The hint is skipped when the maid is not alive or when its field_70154_o is the player.
        if (!maid.func_70089_S() || maid.field_70154_o == mc.field_71439_g) {
            return;
        }
        // The hint is also skipped when the player and the maid share the same non-null
        // field_70154_o.
        if (mc.field_71439_g.field_70154_o != null && mc.field_71439_g.field_70154_o == maid.field_70154_o) {
            return;
        }
        final ItemStack stack = mc.field_71439_g.func_70694_bm();
        final String key = MaidPotionInteraction.tip(maid, mc.field_71439_g, stack);
        if (key.isEmpty()) {
            return;
        }
        // The translated text is split by func_78271_c into lines, using a width of 120.
        final List<String> lines = mc.field_71466_p.func_78271_c(StatCollector.func_74838_a(key), 120);
        final int x = event.resolution.func_78326_a() / 2 + 32;
        // For example, with a scaled size of 480x270 and two lines, x = 240 + 32 = 272 and y = 135
        // - 5 - 20 = 110. The text then starts at y + 18 = 128, and each extra line raises the
        // whole block by 10.
        final int y = event.resolution.func_78328_b() / 2 - 5 - lines.size() * 10;
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushMatrix();
        try {
            RenderHelper.func_74520_c();
            this.items.func_82406_b(mc.field_71466_p, mc.func_110434_K(), stack, x, y);
            RenderHelper.func_74518_a();
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glColor4f(1, 1, 1, 1);
            mc.func_110434_K().func_110577_a(ICON);
            // The whole 16x16 icon texture is drawn 10 to the right of and 4 above the item.
            func_146110_a(x + 10, y - 4, 0, 0, 16, 16, 16, 16);
            int line = y + 18;
            for (String s : lines) {
                mc.field_71466_p.func_78261_a(s, x, line, 0xFFFFFF);
                line += 10;
            }
        } finally {
            GL11.glPopMatrix();
            GL11.glPopAttrib();
        }
    }
}
