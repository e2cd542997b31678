/*
 * Fluid tank page of the maid screen, drawn on the shared GuiMaid frame with its own backpack
 * texture. The container supplies a fluid id and an amount in millibuckets. The background draws
 * the level as a bar up to 50 pixels high, scaled to 10000 mB, tiled with the fluid's tinted still
 * icon or filled with a flat colour, and then draws the tank frame over it. Hovering over the tank
 * shows the fluid name and amount.
 */
package com.github.tartaricacid.touhoulittlemaid.client.gui;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.ContainerMaidTank;

import java.util.Arrays;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

public final class GuiMaidTank extends GuiMaid
{
    private static final ResourceLocation TANK = new ResourceLocation("touhou_little_maid:textures/gui/maid_tank.png");

    public GuiMaidTank(InventoryPlayer playerInv, EntityMaid maid)
    {
        super(new ContainerMaidTank(playerInv, maid), maid);
    }

    protected ResourceLocation getBackpackTexture()
    {
        return TANK;
    }

    protected void drawPageBackground()
    {
        super.drawPageBackground();
        ContainerMaidTank container = (ContainerMaidTank)this.field_147002_h;
        // Scales the amount to a capacity of 10000 mB over 50 pixels and clamps it, so 5000 mB
        // gives 25 pixels and 12000 mB gives 50.
        int height = Math.max(0, Math.min(50, container.amount * 50 / 10000));
        Fluid fluid = FluidRegistry.getFluid(container.fluidId);
        if (height > 0)
        {
            IIcon icon = fluid == null ? null : fluid.getStillIcon();
            if (icon != null)
            {
                this.field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);
                int color = fluid.getColor();
                GL11.glColor4f((color >> 16 & 0xFF) / 255F, (color >> 8 & 0xFF) / 255F, (color & 0xFF) / 255F, 1F);
                // Tiles 16-pixel icons across a 29-pixel width, so x = 0 draws 16 columns and x =
                // 16 draws the remaining 13. Rows are cut the same way against height.
                for (int x = 0; x < 29; x += 16)
                {
                    for (int y = 0; y < height; y += 16)
                    {
                        // The bar is anchored at the bottom edge, 158, and grows upward by height.
                        func_94065_a(this.field_147003_i + 200 + x, this.field_147009_r + 158 - height + y, icon, Math.min(16, 29 - x), Math.min(16, height - y));
                    }
                }
            }
            else
            {
                // With no icon, id -2, shown as milk in the tooltip, gets a light grey fill and
                // any other id a dark grey. The alpha byte is forced to opaque.
                int color = container.fluidId == -2 ? 0xEEEEEE : 0x777777;
                func_73734_a(this.field_147003_i + 200, this.field_147009_r + 158 - height, this.field_147003_i + 229, this.field_147009_r + 158, 0xFF000000 | color);
            }
        }
        // Resets the colour so the fluid tint does not carry over onto the frame drawn next.
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glEnable(GL11.GL_BLEND);
        this.field_146297_k.func_110434_K().func_110577_a(TANK);
        // The tank frame is drawn last so it overlays the fluid. It is a 34-by-50 area of the
        // texture starting at u = 165.
        func_73729_b(this.field_147003_i + 197, this.field_147009_r + 104, 165, 0, 34, 50);
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // The hover box is 34 by 54 pixels, spanning y 104 to 158, so it covers the frame and the
        // bottom of the bar.
        if (mouseX >= this.field_147003_i + 197 && mouseX < this.field_147003_i + 231 && mouseY >= this.field_147009_r + 104 && mouseY < this.field_147009_r + 158)
        {
            ContainerMaidTank container = (ContainerMaidTank)this.field_147002_h;
            Fluid fluid = FluidRegistry.getFluid(container.fluidId);
            // Id -2 is named as milk. An id the registry does not know gives an empty first line.
            String label = container.fluidId == -2 ? StatCollector.func_74838_a("item.milk.name") : (fluid == null ? "" : fluid.getLocalizedName(new FluidStack(fluid, container.amount)));
            drawHoveringText(Arrays.asList(label, container.amount + " / 10000 mB"), mouseX, mouseY, this.field_146289_q);
        }
    }
}
