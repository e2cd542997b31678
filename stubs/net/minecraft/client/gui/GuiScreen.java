// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    protected List field_146292_n = new ArrayList();
    public int field_146294_l, field_146295_m;
    protected FontRenderer field_146289_q;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    public boolean func_73868_f() { return true; }

    public void func_146276_q_() {
    }

    protected void drawHoveringText(List textLines, int x, int y, FontRenderer font) {
    }

    protected void func_146284_a(GuiButton button) {
    }

    public void handleKey(char typedChar, int keyCode) { func_73869_a(typedChar, keyCode); }

    /**
     * This method does not exist in the game's class.
     */
    public boolean clickButton(int id) {
        for (Object o : field_146292_n) {
            GuiButton b = (GuiButton) o;
            if (b.field_146127_k == id) {
                func_73864_a(b.field_146128_h + b.field_146120_f / 2, b.field_146129_i + b.field_146121_g / 2, 0);
                return true;
            }
        }
        return false;
    }

    public void clickAt(int x, int y) { func_73864_a(x, y, 0); }

    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    /**
     * This stops at the first button it hits, fires no Forge events and plays no click, while the
     * game checks every button in the list.
     */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) return;
        for (Object o : new ArrayList<Object>(field_146292_n)) {
            GuiButton button = (GuiButton) o;
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                func_146284_a(button);
                return;
            }
        }
    }
}
