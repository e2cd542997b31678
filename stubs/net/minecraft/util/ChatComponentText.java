// Stand-in for the host (Minecraft 1.7.10 / Forge): a plain text chat message. Not part of the mod.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String func_150265_g() { return text; }
    @Override public String func_150261_e() { return text; }
}
