/*
 * Keeps a maid's attack list in step between client and server. A client sends either a bare
 * request (operation 0, no entries) or a single-entry change (operation 1). ServerHandler checks
 * the sender with authorized, applies a change through MaidAttackList.set, and answers each
 * accepted message with operation 2 carrying MaidAttackList.snapshot. ClientHandler hands that
 * reply to an open GuiMaidAttackList. On the wire, entries are a count followed by a
 * length-prefixed UTF-8 key and a one-byte mode for each entry, and fromBytes bounds every length
 * and value before storing it.
 */
package com.github.tartaricacid.touhoulittlemaid.network.message;

import com.github.tartaricacid.touhoulittlemaid.client.gui.GuiMaidAttackList;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.MaidAttackList;
import com.github.tartaricacid.touhoulittlemaid.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.network.ServerThreadDispatcher;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;

public final class MessageMaidAttackList implements IMessage {
    public int entityId;
    public UUID uuid;
    /**
     * 0 asks for the current list, 1 carries one change, and 2 is the server's reply; fromBytes
     * rejects anything above 2.
     */
    public int operation;
    /**
     * A TreeMap keeps the keys sorted, so toBytes writes entries in key order.
     */
    public Map<String, Integer> entries = new TreeMap<String, Integer>();


    public MessageMaidAttackList() {
    }


    /**
     * Leaves operation at 0 and entries empty, which ServerHandler treats as a request for the
     * snapshot alone.
     */
    public MessageMaidAttackList(EntityMaid maid) {
        this.entityId = maid.func_145782_y();
        this.uuid = maid.func_110124_au();
    }


    public MessageMaidAttackList(EntityMaid maid, String entityId, int mode) {
        this(maid);
        this.operation = 1;
        entries.put(entityId, mode);
    }


    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
        // operation and each mode are written as single bytes, so only their low 8 bits survive;
        // fromBytes reads them back unsigned.
        buf.writeByte(operation);
        // The count is written as a short; fromBytes reads it unsigned and caps it at
        // MaidAttackList.LIMIT.
        buf.writeShort(entries.size());
        for (Map.Entry<String, Integer> entry : entries.entrySet()) {
            byte[] key = entry.getKey().getBytes(StandardCharsets.UTF_8);
            buf.writeShort(key.length);
            buf.writeBytes(key);
            buf.writeByte(entry.getValue());
        }
    }


    @Override
    public void fromBytes(ByteBuf buf) {
        this.entityId = buf.readInt();
        this.uuid = new UUID(buf.readLong(), buf.readLong());
        this.operation = buf.readUnsignedByte();
        int size = buf.readUnsignedShort();
        // This check runs before any entry is read, so an oversized count fails at once instead of
        // looping.
        if (operation > 2 || size > MaidAttackList.LIMIT) throw new IllegalArgumentException("Invalid attack list");
        // Clearing first ensures the map holds only entries decoded from this buffer.
        entries.clear();
        for (int i = 0; i < size; i++) {
            int length = buf.readUnsignedShort();
            // A key may be at most 768 bytes, and at least one byte must remain after it for the
            // mode. With 10 readable bytes after the length, a key length of 9 passes and 10
            // fails.
            if (length > 256 * 3 || length > buf.readableBytes() - Byte.BYTES) throw new IllegalArgumentException("Invalid entity ID");
            byte[] key = new byte[length];
            buf.readBytes(key);
            String entityId = new String(key, StandardCharsets.UTF_8);
            int mode = buf.readUnsignedByte();
            // The decoded key is limited to 192 chars and the mode to MaidAttackList.FRIENDLY. A
            // repeated key makes put return the earlier value, which rejects the whole message.
            if (entityId.length() > 64 * 3 || mode > MaidAttackList.FRIENDLY || entries.put(entityId, mode) != null) throw new IllegalArgumentException("Invalid attack entry");
        }
    }


    /**
     * Every condition must hold. Both apply and ServerHandler call this, so a change is checked
     * twice against the live maid.
     */
    public boolean authorized(EntityMaid maid, EntityPlayerMP player) {
        return maid.func_145782_y() == entityId
                && maid.func_110124_au().equals(uuid)
                && maid.func_70089_S()
                && maid.field_70170_p == player.field_70170_p
                && maid.func_70902_q() == player
                && maid.func_70068_e(player) < 64.0;
    }


    public boolean apply(EntityMaid maid, EntityPlayerMP player) {
        // Only a change message with exactly one entry is applied, and the result is whatever
        // MaidAttackList.set returns.
        if (!authorized(maid, player) || operation != 1 || entries.size() != 1) return false;
        Map.Entry<String, Integer> entry = entries.entrySet().iterator().next();
        return MaidAttackList.set(maid, entry.getKey(), entry.getValue());
    }


    public static final class ServerHandler implements IMessageHandler<MessageMaidAttackList, IMessage> {
        @Override
        public IMessage onMessage(final MessageMaidAttackList message, MessageContext ctx) {
            final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            ServerThreadDispatcher.enqueue(new Runnable() {
                @Override
                public void run() {
                    Entity entity = player.field_70170_p.func_73045_a(message.entityId);
                    if (!(entity instanceof EntityMaid)) return;
                    EntityMaid maid = (EntityMaid) entity;
                    // Replies (operation 2) that reach the server are dropped here, as are
                    // messages from a player who fails authorized.
                    if (!message.authorized(maid, player) || message.operation > 1) return;
                    // The result of set is ignored, because the snapshot sent next shows the list
                    // as it stands either way.
                    if (message.operation == 1) message.apply(maid, player);
                    MessageMaidAttackList reply = new MessageMaidAttackList(maid);
                    reply.operation = 2;
                    // Replaces the empty map with the snapshot, which toBytes then encodes on the
                    // way out.
                    reply.entries = MaidAttackList.snapshot(maid);
                    NetworkHandler.channel.sendTo(reply, player);
                }
            });
            return null;
        }
    }


    public static final class ClientHandler implements IMessageHandler<MessageMaidAttackList, IMessage> {
        @Override
        public IMessage onMessage(final MessageMaidAttackList message, MessageContext ctx) {
            // The screen is checked inside the Runnable rather than here, so the check sees
            // whatever screen is open when the Runnable runs.
            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
                    // Only replies are passed on, and only while GuiMaidAttackList is the open
                    // screen; anything else is discarded.
                    if (message.operation == 2 && screen instanceof GuiMaidAttackList) ((GuiMaidAttackList) screen).receive(message);
                }
            });
            return null;
        }
    }
}
