// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.server.management;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class ServerConfigurationManager {
    private final MinecraftServer server;
    public final List field_72404_b = new ArrayList();

    public ServerConfigurationManager(MinecraftServer server) {
        this.server = server;
    }

    /** Logs the player in: listed and spawned in its world. */
    public void func_72377_c(EntityPlayerMP player) {
        field_72404_b.add(player);
        server.func_71218_a(player.field_71093_bK).func_72838_d(player);
    }

    public void func_72367_e(EntityPlayerMP player) {
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.field_70170_p.func_72900_e(player);
        field_72404_b.remove(player);
    }

    /** Moves the player into the world of another dimension at the same position. */
    public void func_72356_a(EntityPlayerMP player, int dimension) {
        int from = player.field_71093_bK;
        player.field_70170_p.func_72900_e(player);
        player.field_70128_L = false;
        WorldServer target = server.func_71218_a(dimension);
        player.field_71093_bK = dimension;
        player.func_70029_a(target);
        target.func_72838_d(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerChangedDimensionEvent(player, from, dimension));
    }
}
