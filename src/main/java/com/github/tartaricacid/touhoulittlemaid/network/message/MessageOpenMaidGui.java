package com.github.tartaricacid.touhoulittlemaid.network.message;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidGuiHandler;
import com.github.tartaricacid.touhoulittlemaid.network.ServerThreadDispatcher;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;

/** Opens page 2 or 3 of the player's own maid nearby. */
public final class MessageOpenMaidGui implements IMessage {
    private int entityId, guiId;


    public MessageOpenMaidGui() {
    }


    public MessageOpenMaidGui(int entityId, int guiId) {
        this.entityId = entityId;
        this.guiId = guiId;
    }


    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeByte(guiId);
    }


    @Override
    public void fromBytes(ByteBuf buf) {
        this.entityId = buf.readInt();
        this.guiId = buf.readUnsignedByte();
    }


    public boolean apply(EntityPlayerMP player) {
        if (guiId != MaidGuiHandler.MAID_EQUIPMENT && guiId != MaidGuiHandler.MAID_BACKPACK) return false;
        // The lookup runs in the player's own world, so a maid elsewhere is never found.
        Entity entity = player.field_70170_p.func_73045_a(entityId);
        if (!(entity instanceof EntityMaid)) return false;
        EntityMaid maid = (EntityMaid) entity;
        if (!maid.func_70089_S() || maid.func_70902_q() != player || maid.func_70068_e(player) >= 64.0) return false;
        player.openGui(TouhouLittleMaid.INSTANCE, guiId, player.field_70170_p, entityId, 0, 0);
        return true;
    }


    public static final class Handler implements IMessageHandler<MessageOpenMaidGui, IMessage> {
        @Override
        public IMessage onMessage(final MessageOpenMaidGui message, MessageContext ctx) {
            final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            ServerThreadDispatcher.enqueue(new Runnable() {
                @Override
                public void run() {
                    message.apply(player);
                }
            });
            return null;
        }
    }
}
