// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.DimensionManager;

public class WorldServer extends World {
    private final MinecraftServer mcServer;

    public WorldServer(MinecraftServer server, int dimension) {
        super(dimension, false);
        this.mcServer = server;
        server.worlds.add(this);
        DimensionManager.setWorld(dimension, this);
    }

    public MinecraftServer func_73046_m() { return mcServer; }
}
