// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    public final int field_146209_f, field_146210_g, field_146218_h, field_146219_i;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        field_146209_f = x;
        field_146210_g = y;
        field_146218_h = width;
        field_146219_i = height;
    }

    public String func_146179_b() { return text; }

    public void func_146180_a(String value) { text = value.length() > maxLength ? value.substring(0, maxLength) : value; }

    public void func_146203_f(int length) {
        maxLength = length;
        func_146180_a(text);
    }

    public void func_146195_b(boolean focus) { focused = focus; }

    public void func_146178_a() {
    }

    /**
     * There is no cursor, selection, clipboard or arrow-key support: backspace cuts the last
     * character and typing appends, unlike the game's field.
     */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) return false;
        if (keyCode == 14) {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
        } else if (typedChar >= 32 && typedChar != 127 && typedChar != '\u00a7') {
            if (text.length() < maxLength) text += typedChar;
        } else {
            return false;
        }
        return true;
    }

    public void func_146192_a(int mouseX, int mouseY, int mouseButton) {
        focused = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h
                && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
    }

    /**
     * Nothing is drawn.
     */
    public void func_146194_f() {
    }
}
