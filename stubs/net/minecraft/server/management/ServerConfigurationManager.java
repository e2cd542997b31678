// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.server.management;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class ServerConfigurationManager {
    private final MinecraftServer server;
    public final List field_72404_b = new ArrayList();

    public ServerConfigurationManager(MinecraftServer server) { this.server = server; }

    public void func_72377_c(EntityPlayerMP player) {
        field_72404_b.add(player);
        server.func_71218_a(player.field_71093_bK).func_72838_d(player);
    }

    /**
     * Posts the logout event, removes the player from its world and from the player list. It does
     * not save player data, as the real method does.
     */
    public void func_72367_e(EntityPlayerMP player) {
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.field_70170_p.func_72900_e(player);
        field_72404_b.remove(player);
    }
}
