// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    public final int field_146209_f, field_146210_g, field_146218_h, field_146219_i;
    private String text = "";
    private int maxLength = 32;
    private int cursor;
    private boolean focused;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        field_146209_f = x;
        field_146210_g = y;
        field_146218_h = width;
        field_146219_i = height;
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146180_a(String value) {
        text = value.length() > maxLength ? value.substring(0, maxLength) : value;
        cursor = text.length();
    }

    public void func_146203_f(int length) {
        maxLength = length;
        func_146180_a(text);
    }

    public void func_146195_b(boolean focus) {
        focused = focus;
    }

    public void func_146178_a() {
    }

    /** Handles a key while focused; returns whether the field used it. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        if (keyCode == 14) {
            if (cursor > 0) {
                text = text.substring(0, cursor - 1) + text.substring(cursor);
                cursor--;
            }
        } else if (keyCode == 211) {
            if (cursor < text.length()) {
                text = text.substring(0, cursor) + text.substring(cursor + 1);
            }
        } else if (keyCode == 203) {
            cursor = Math.max(0, cursor - 1);
        } else if (keyCode == 205) {
            cursor = Math.min(text.length(), cursor + 1);
        } else if (keyCode == 199) {
            cursor = 0;
        } else if (keyCode == 207) {
            cursor = text.length();
        } else if (typedChar >= 32 && typedChar != 127 && typedChar != '\u00a7') {
            if (text.length() < maxLength) {
                text = text.substring(0, cursor) + typedChar + text.substring(cursor);
                cursor++;
            }
        } else {
            return false;
        }
        return true;
    }

    /** A click focuses the field when it lands inside, and unfocuses it otherwise. */
    public void func_146192_a(int mouseX, int mouseY, int mouseButton) {
        focused = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h
                && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
    }

    public void func_146194_f() {
    }
}
