// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.WorldSavedData;

public class MapStorage {
    private final Map<String, WorldSavedData> loadedDataMap = new HashMap<String, WorldSavedData>();

    /**
     * Returns only data set earlier, never loading from disk.
     */
    public WorldSavedData func_75742_a(Class type, String name) {
        WorldSavedData data = loadedDataMap.get(name);
        return type.isInstance(data) ? data : null;
    }

    public void func_75745_a(String name, WorldSavedData data) { loadedDataMap.put(name, data); }
}
