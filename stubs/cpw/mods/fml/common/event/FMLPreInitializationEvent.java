// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configDir;

    public FMLPreInitializationEvent(File configDir) { this.configDir = configDir; }

    public File getModConfigurationDirectory() { return configDir; }
}
