/*
 * Carries a chair's model id, mounted height and ride flag from client to server and applies them
 * there. The constructor captures the chair's id and UUID, and toBytes and fromBytes write and
 * read the fields in one fixed order. Handler defers the work to ServerThreadDispatcher, where the
 * entity is looked up by id and passed to apply. apply re-checks every field against the live
 * chair and the sending player before changing anything, so a mismatched or out-of-range message
 * leaves the chair untouched.
 */
package com.github.tartaricacid.touhoulittlemaid.network.message;

import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityChair;
import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;
import com.github.tartaricacid.touhoulittlemaid.network.ServerThreadDispatcher;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;

public final class MessageChairModel implements IMessage {
    int id;
    UUID uuid;
    String model;
    float height;
    boolean ride;


    /**
     * Empty constructor the network layer uses to build an instance that fromBytes then fills in.
     */
    public MessageChairModel() {
    }


    public MessageChairModel(EntityChair chair, String model, float height, boolean ride) {
        this.id = chair.func_145782_y();
        this.uuid = chair.func_110124_au();
        this.model = model;
        this.height = height;
        this.ride = ride;
    }


    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(id);
        // The UUID goes out as two longs, most significant first, and fromBytes must read them in
        // that same order.
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
        ByteBufUtils.writeUTF8String(buf, model);
        buf.writeFloat(height);
        buf.writeBoolean(ride);
    }


    @Override
    public void fromBytes(ByteBuf buf) {
        this.id = buf.readInt();
        // Java evaluates constructor arguments left to right, so the first readLong becomes the
        // most significant half, matching toBytes.
        this.uuid = new UUID(buf.readLong(), buf.readLong());
        this.model = ByteBufUtils.readUTF8String(buf);
        this.height = buf.readFloat();
        this.ride = buf.readBoolean();
    }


    public boolean apply(EntityChair chair, EntityPlayerMP player) {
        // Any one failing condition returns false with nothing changed. The height range is
        // inclusive, so 2.5F passes and 2.6F fails. Float.isFinite is needed because NaN compares
        // false against both bounds and would otherwise get through.
        if (chair.field_70128_L || chair.field_70170_p != player.field_70170_p || chair.func_70068_e(player) >= 64.0 || chair.func_145782_y() != id || !chair.func_110124_au().equals(uuid) || !chair.isOwnedBy(player) || !MessageMaidSkin.validId(model) || !Float.isFinite(height) || height < -0.5F || height > 2.5F) return false;
        // The achievement call happens only when the model id actually differs; resending the
        // current model still applies height and ride but skips the award.
        if (!chair.getModelId().equals(model)) ModAchievements.award(player, "change_chair_model");
        chair.setModelId(model);
        chair.setMountedHeight(height);
        chair.setTameablesRide(ride);
        chair.func_70043_V();
        return true;
    }


    public static final class Handler implements IMessageHandler<MessageChairModel, IMessage> {
        @Override
        public IMessage onMessage(final MessageChairModel message, MessageContext ctx) {
            // The player is read here, but the entity lookup and apply run later through
            // ServerThreadDispatcher.
            final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            ServerThreadDispatcher.enqueue(new Runnable() {
                @Override
                public void run() {
                    Entity entity = player.field_70170_p.func_73045_a(message.id);
                    if (entity instanceof EntityChair) message.apply((EntityChair) entity, player);
                }
            });
            // Returning null sends no reply.
            return null;
        }
    }
}
