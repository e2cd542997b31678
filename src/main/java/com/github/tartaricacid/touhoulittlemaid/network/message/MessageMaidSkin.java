/*
 * A client-to-server request to change a maid's model id and sound pack id. It carries the maid's
 * entity id and UUID, which are checked with MessageMaidAttackList's authorization. Both ids are
 * checked against validId. On the server, the Handler defers the lookup and the change to the
 * server thread through ServerThreadDispatcher.
 */
package com.github.tartaricacid.touhoulittlemaid.network.message;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.network.ServerThreadDispatcher;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;

/** Sets a maid's model and sound pack ids after the attack list's checks. */
public final class MessageMaidSkin implements IMessage {
    /**
     * The entity id finds the maid in the player's world, and the UUID is passed to the
     * authorization check.
     */
    private int id;
    private UUID uuid;
    private String model, sound;


    /**
     * The network code needs a no-argument constructor, so it can create the message before
     * fromBytes fills it.
     */
    public MessageMaidSkin() {
    }


    public MessageMaidSkin(EntityMaid maid, String model, String sound) {
        this.id = maid.func_145782_y();
        this.uuid = maid.func_110124_au();
        this.model = model;
        this.sound = sound;
    }


    /** A lowercase domain with an optional ":path", at most 192 chars. */
    public static boolean validId(String id) {
        // The length is checked before the pattern. "touhou_little_maid:models/a" passes. "Maid"
        // fails because of the capital letter. "a:" fails because the path needs at least one
        // character.
        return id != null && id.length() <= 192 && id.matches("[a-z0-9_.-]+(:[a-z0-9_./-]+)?");
    }


    @Override
    public void toBytes(ByteBuf buf) {
        // The write order here must match the read order in fromBytes exactly.
        buf.writeInt(id);
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
        ByteBufUtils.writeUTF8String(buf, model);
        ByteBufUtils.writeUTF8String(buf, sound);
    }


    @Override
    public void fromBytes(ByteBuf buf) {
        this.id = buf.readInt();
        // Java evaluates the arguments from left to right, so the most significant bits are read
        // first, just as toBytes wrote them.
        this.uuid = new UUID(buf.readLong(), buf.readLong());
        this.model = ByteBufUtils.readUTF8String(buf);
        this.sound = ByteBufUtils.readUTF8String(buf);
    }


    public boolean apply(EntityMaid maid, EntityPlayerMP player) {
        // A throwaway attack-list message is filled with this message's id and UUID, so the same
        // authorization rule applies.
        MessageMaidAttackList check = new MessageMaidAttackList();
        check.entityId = id;
        check.uuid = uuid;
        // If authorization or either id check fails, the maid is left unchanged and false is
        // returned.
        if (!check.authorized(maid, player) || !validId(model) || !validId(sound)) return false;
        // LegacyAchievementEvents.observe awards the change of either id.
        maid.setModelId(model);
        maid.setSoundPackId(sound);
        return true;
    }


    public static final class Handler implements IMessageHandler<MessageMaidSkin, IMessage> {
        @Override
        public IMessage onMessage(final MessageMaidSkin message, MessageContext ctx) {
            // The sending player is captured here, on the network thread.
            final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // The lookup and the change are queued so they run on the server thread at the next
            // tick.
            ServerThreadDispatcher.enqueue(new Runnable() {
                @Override
                public void run() {
                    // The maid is looked up by network entity id in the sender's current world. An
                    // unknown id or an entity that is not a maid is ignored.
                    Entity entity = player.field_70170_p.func_73045_a(message.id);
                    if (entity instanceof EntityMaid) message.apply((EntityMaid) entity, player);
                }
            });
            // No reply is sent to the client.
            return null;
        }
    }
}
