// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.common;

import java.util.Hashtable;
import net.minecraft.world.WorldServer;

public class DimensionManager {
    private static final Hashtable<Integer, WorldServer> worlds = new Hashtable<Integer, WorldServer>();

    public static void setWorld(int id, WorldServer world) {
        if (world == null) worlds.remove(id);
        else worlds.put(id, world);
    }

    public static WorldServer getWorld(int id) { return worlds.get(id); }
}
