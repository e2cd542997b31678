/*
 * Draws the picnic basket container screen, 176 by 132 pixels, over a ContainerPicnicBasket built
 * from the player, using the generic chest texture.
 */
package com.github.tartaricacid.touhoulittlemaid.client.gui;

import com.github.tartaricacid.touhoulittlemaid.inventory.container.ContainerPicnicBasket;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public final class GuiPicnicBasket extends GuiContainer {

    public GuiPicnicBasket(EntityPlayer player) {
        super(new ContainerPicnicBasket(player));
        this.field_146999_f = 176;
        this.field_147000_g = 132;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(
            new ResourceLocation("textures/gui/container/generic_54.png"));
        // Two strips from the chest texture: its top 35 rows, then 97 rows from v 126 placed
        // directly below at y+35, so 35 + 97 fills the 132-pixel height.
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, 176, 35);
        this.func_73729_b(this.field_147003_i, this.field_147009_r + 35, 0, 126, 176, 97);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        this.field_146289_q.func_78276_b(
            StatCollector.func_74838_a("container.touhou_little_maid.picnic_basket"), 8, 6, 0x404040);
        // Placed at y 39, just under the 35-pixel top strip.
        this.field_146289_q.func_78276_b(
            StatCollector.func_74838_a("container.inventory"), 8, 39, 0x404040);
    }
}
