// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.stats.Achievement;

public class AchievementPage {
    private static final List<AchievementPage> PAGES = new ArrayList<AchievementPage>();
    private final String name;
    private final List<Achievement> achievements;

    public AchievementPage(String name, Achievement... achievements) {
        this.name = name;
        this.achievements = new ArrayList<Achievement>(Arrays.asList(achievements));
    }

    public String getName() { return name; }

    public List<Achievement> getAchievements() { return achievements; }

    /**
     * A page with an existing name replaces the old one here; Forge keeps the first and logs the
     * duplicate.
     */
    public static void registerAchievementPage(AchievementPage page) {
        PAGES.remove(getAchievementPage(page.getName()));
        PAGES.add(page);
    }

    public static List<AchievementPage> getAchievementPages() { return PAGES; }

    public static AchievementPage getAchievementPage(String name) {
        for (AchievementPage page : PAGES) {
            if (page.getName().equals(name)) return page;
        }
        return null;
    }
}
