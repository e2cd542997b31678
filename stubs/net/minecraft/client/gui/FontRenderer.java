// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public static final int CHAR_WIDTH = 6;

    /**
     * Every character counts as six wide here, whereas the game sums per-glyph widths and skips §
     * formatting codes.
     */
    public int func_78256_a(String text) { return text == null ? 0 : text.length() * CHAR_WIDTH; }

    /**
     * Nothing is drawn.
     */
    public int func_78276_b(String text, int x, int y, int color) { return x + func_78256_a(text); }

    public int func_78261_a(String text, int x, int y, int color) { return x + func_78256_a(text); }

    public String func_78269_a(String text, int width) {
        return text.substring(0, Math.min(text.length(), Math.max(0, width / CHAR_WIDTH)));
    }

    public List<String> func_78271_c(String text, int width) {
        int max = Math.max(1, width / CHAR_WIDTH);
        List<String> lines = new ArrayList<String>();
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String joined = line.isEmpty() ? word : line + " " + word;
                if (joined.length() <= max) {
                    line = joined;
                    continue;
                }
                if (!line.isEmpty()) lines.add(line);
                for (line = word; line.length() > max; line = line.substring(max)) lines.add(line.substring(0, max));
            }
            lines.add(line);
        }
        return lines;
    }
}
