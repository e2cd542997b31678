// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package cpw.mods.fml.common;

import java.util.LinkedHashSet;
import java.util.Set;

public class Loader {
    public static final Set<String> MODS = new LinkedHashSet<String>();
    public static String activeModId = "minecraft";

    public static boolean isModLoaded(String modid) { return MODS.contains(modid); }
}
