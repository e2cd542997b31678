// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext {
    public final Side side;
    private final NetHandlerPlayServer server;

    public MessageContext(NetHandlerPlayServer server, Side side) {
        this.server = server;
        this.side = side;
    }

    public NetHandlerPlayServer getServerHandler() { return server; }
}
