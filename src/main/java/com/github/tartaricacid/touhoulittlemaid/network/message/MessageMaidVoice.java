/*
 * Tells a client to play a legacy voice-pack event for an entity id at a given pitch. fromBytes
 * rejects a pack over 192 chars, an event over 128 chars or a non-finite pitch before the handler
 * runs. The handler passes the four values unchanged to LegacyVoicePacks.INSTANCE.play inside a
 * Runnable given to func_152344_a.
 */
package com.github.tartaricacid.touhoulittlemaid.network.message;

import com.github.tartaricacid.touhoulittlemaid.client.sound.LegacyVoicePacks;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

public final class MessageMaidVoice implements IMessage {
    int id;
    String pack, event;
    float pitch;


    public MessageMaidVoice() {
    }


    public MessageMaidVoice(int id, String pack, String event, float pitch) {
        this.id = id;
        this.pack = pack;
        this.event = event;
        this.pitch = pitch;
    }


    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(id);
        ByteBufUtils.writeUTF8String(buf, pack);
        ByteBufUtils.writeUTF8String(buf, event);
        buf.writeFloat(pitch);
    }


    @Override
    public void fromBytes(ByteBuf buf) {
        id = buf.readInt();
        pack = ByteBufUtils.readUTF8String(buf);
        event = ByteBufUtils.readUTF8String(buf);
        pitch = buf.readFloat();
        // The lengths are counted in decoded chars after readUTF8String has read the whole string.
        // Both NaN and infinite pitches fail Float.isFinite.
        if (pack.length() > 64 * 3 || event.length() > 128 || !Float.isFinite(pitch)) throw new IllegalArgumentException("Invalid voice");
    }


    public static final class Handler implements IMessageHandler<MessageMaidVoice, IMessage> {
        @Override
        public IMessage onMessage(final MessageMaidVoice message, MessageContext ctx) {
            // The play call runs inside the Runnable, not directly in onMessage.
            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    LegacyVoicePacks.INSTANCE.play(message.id, message.pack, message.event, message.pitch);
                }
            });
            // Returning null sends no reply.
            return null;
        }
    }
}
