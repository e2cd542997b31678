// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

public class NetHandlerPlayServer {
    public final NetworkManager field_147371_a;
    public EntityPlayerMP field_147369_b;
    private final MinecraftServer serverController;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player) {
        this.serverController = server;
        this.field_147371_a = manager;
        this.field_147369_b = player;
        player.field_71135_a = this;
    }

    /** A description packet reaches the tile entity of this JVM's client world, when the client plays this player. */
    public void func_147359_a(Packet packet) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer local = mc.field_71439_g;
        if (!(packet instanceof S35PacketUpdateTileEntity) || mc.field_71441_e == null
                || local != null && !local.func_110124_au().equals(field_147369_b.func_110124_au())) {
            return;
        }
        S35PacketUpdateTileEntity p = (S35PacketUpdateTileEntity) packet;
        TileEntity tile = mc.field_71441_e.func_147438_o(p.func_148856_c(), p.func_148855_d(), p.func_148854_e());
        if (tile != null) tile.onDataPacket(new NetworkManager(true), p);
    }

    /** A line starting with '/' runs as a command; anything else is posted as ServerChatEvent and sent to every player. */
    public void func_147354_a(C01PacketChatMessage packet) {
        String line = packet.func_149439_c().trim();
        if (line.startsWith("/")) {
            serverController.func_71187_D().func_71556_a(field_147369_b, line);
            return;
        }
        if (MinecraftForge.EVENT_BUS.post(new ServerChatEvent(field_147369_b, line))) return;
        ChatComponentTranslation chat = new ChatComponentTranslation("chat.type.text", field_147369_b.func_70005_c_(), line);
        for (Object player : serverController.func_71203_ab().field_72404_b) ((EntityPlayer) player).func_145747_a(chat);
    }
}
