// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class SimpleNetworkWrapper {
    public final String channel;
    public final List<String> registered = new ArrayList<String>();
    private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
    private final Map<Side, Map<Integer, IMessageHandler>> handlers = new HashMap<Side, Map<Integer, IMessageHandler>>();

    public SimpleNetworkWrapper(String channel) {
        this.channel = channel;
        handlers.put(Side.CLIENT, new HashMap<Integer, IMessageHandler>());
        handlers.put(Side.SERVER, new HashMap<Integer, IMessageHandler>());
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        discriminators.put(message, discriminator);
        types.put(discriminator, message);
        handlers.get(side).put(discriminator, create(handler));
        registered.add(discriminator + " " + message.getSimpleName() + " -> " + handler.getSimpleName() + " (" + side + ")");
    }

    public void sendToServer(IMessage message) { deliver(message, Side.SERVER, clientPlayer()); }

    public void sendTo(IMessage message, EntityPlayerMP player) { deliver(message, Side.CLIENT, player); }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        for (Object o : players()) {
            EntityPlayerMP p = (EntityPlayerMP) o;
            double dx = p.field_70165_t - point.x, dy = p.field_70163_u - point.y, dz = p.field_70161_v - point.z;
            if (p.field_71093_bK == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range) {
                deliver(message, Side.CLIENT, p);
            }
        }
    }

    private static List players() {
        MinecraftServer server = MinecraftServer.func_71276_C();
        return server == null ? new ArrayList() : server.func_71203_ab().field_72404_b;
    }

    /**
     * For sendToServer, Forge sends over the client's own connection. This stub picks a server
     * player to stand for the sender: the one whose UUID matches the local client player, else the
     * first player, else null.
     */
    private static EntityPlayerMP clientPlayer() {
        List list = players();
        EntityPlayer local = Minecraft.func_71410_x().field_71439_g;
        for (Object p : list) {
            if (local != null && ((EntityPlayer) p).func_110124_au().equals(local.func_110124_au())) return (EntityPlayerMP) p;
        }
        return list.isEmpty() ? null : (EntityPlayerMP) list.get(0);
    }

    private static <T> T create(Class<? extends T> type) {
        try {
            Constructor<? extends T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Forge writes the bytes to a Netty channel and runs the handler later on the receiving side's
     * network thread. This stub encodes and decodes in place and calls the handler at once on the
     * caller's thread, and it sends any reply the same way.
     */
    @SuppressWarnings("unchecked")
    private void deliver(IMessage message, Side side, EntityPlayerMP player) {
        Integer id = discriminators.get(message.getClass());
        if (id == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(id);
        message.toBytes(buf);
        int discriminator = buf.readUnsignedByte();
        IMessageHandler handler = handlers.get(side).get(discriminator);
        if (handler == null) return;
        IMessage received = create(types.get(discriminator));
        received.fromBytes(buf);
        if (player == null) player = clientPlayer();
        IMessage reply = handler.onMessage(received, new MessageContext(player == null ? null : player.field_71135_a, side));
        if (reply != null) deliver(reply, side == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
    }
}
