// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package cpw.mods.fml.common;

import java.util.LinkedHashSet;
import java.util.Set;

public class Loader {
    /** Mod ids present in this run; a run adds other ids to play their mods being installed. */
    public static final Set<String> MODS = new LinkedHashSet<String>();
    /** The mod whose registrations are being made, prefixing their names. */
    public static String activeModId = "minecraft";

    public static boolean isModLoaded(String modid) {
        return MODS.contains(modid);
    }
}
