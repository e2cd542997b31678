/*
 * A payload-free client-to-server signal, so both byte methods are empty. On the server thread,
 * the handler calls MaidCarryInteraction.release for the sender only when func_70694_bm returns a
 * stack whose func_77973_b is Items.field_151141_av.
 */
package com.github.tartaricacid.touhoulittlemaid.network.message;

import com.github.tartaricacid.touhoulittlemaid.entity.MaidCarryInteraction;
import com.github.tartaricacid.touhoulittlemaid.network.ServerThreadDispatcher;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;

public final class MessageMaidDismount implements IMessage {
    @Override
    public void fromBytes(ByteBuf buf) {
    }


    @Override
    public void toBytes(ByteBuf buf) {
    }


    public static final class Handler implements IMessageHandler<MessageMaidDismount, IMessage> {
        @Override
        public IMessage onMessage(MessageMaidDismount message, MessageContext ctx) {
            final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            ServerThreadDispatcher.enqueue(new Runnable() {
                @Override
                public void run() {
                    // The null check comes first because calling func_77973_b on a null stack
                    // would throw.
                    if (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() == Items.field_151141_av) MaidCarryInteraction.release(player);
                }
            });
            return null;
        }
    }
}
