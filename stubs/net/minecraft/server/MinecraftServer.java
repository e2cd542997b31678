// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.server;

import cpw.mods.fml.common.network.internal.EntitySpawnHandler;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
    private static MinecraftServer mcServer;
    public final List<WorldServer> worlds = new ArrayList<WorldServer>();
    private final ServerConfigurationManager configManager = new ServerConfigurationManager(this);
    private final ServerCommandManager commandManager = new ServerCommandManager();

    public MinecraftServer() { mcServer = this; }

    public static MinecraftServer func_71276_C() { return mcServer; }

    /**
     * For an unknown dimension this stub falls back to the first world, or null when there are
     * none, whereas Forge loads or creates the world for that dimension.
     */
    public WorldServer func_71218_a(int dimension) {
        for (WorldServer world : worlds) if (world.field_73011_w.field_76574_g == dimension) return world;
        return worlds.isEmpty() ? null : worlds.get(0);
    }

    public ServerConfigurationManager func_71203_ab() { return configManager; }

    public ICommandManager func_71187_D() { return commandManager; }

    public void func_71190_q() {
        for (WorldServer world : new ArrayList<WorldServer>(worlds)) world.func_72835_b();
        EntitySpawnHandler.sync();
    }
}
