// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;

public class NetHandlerPlayServer {
    public final NetworkManager field_147371_a;
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player) {
        this.field_147371_a = manager;
        this.field_147369_b = player;
        player.field_71135_a = this;
    }

    /**
     * Unlike the real handler, which queues every packet on the network connection, this stub
     * drops all packets except tile entity updates. It hands those straight to the tile entity in
     * the local client world, and only when the local player matches this handler's player.
     */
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
}
