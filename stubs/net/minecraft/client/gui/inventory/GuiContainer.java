// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container container) { field_147002_h = container; }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (field_146297_k.field_71439_g != null) field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) {
            field_147002_h.func_75134_a(field_146297_k.field_71439_g);
            // This step goes beyond the game's version, which leaves the player's open container
            // as it is when the screen closes.
            if (field_146297_k.field_71439_g.field_71070_bA == field_147002_h) {
                field_146297_k.field_71439_g.field_71070_bA = field_146297_k.field_71439_g.field_71069_bz;
            }
        }
    }
}
