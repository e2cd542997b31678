/*
 * Carries a maid's entity id and a GUI page id from client to server. The Handler does not run
 * apply inside onMessage; it queues apply through ServerThreadDispatcher. apply opens a page only
 * for the two accepted ids, passing the entity id as openGui's x argument with y and z at 0.
 */
package com.github.tartaricacid.touhoulittlemaid.network.message;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidGuiHandler;
import com.github.tartaricacid.touhoulittlemaid.network.ServerThreadDispatcher;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

/** Opens page 2 or 3 of the player's own maid nearby. */
public final class MessageOpenMaidGui implements IMessage {
    private int entityId, guiId;


    /**
     * The empty constructor lets the network wrapper build an instance before fromBytes fills it.
     */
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
        // guiId goes over the wire as one byte and is read back unsigned, so only 0 to 255
        // survive; a guiId of 256 would arrive as 0.
        this.guiId = buf.readUnsignedByte();
    }


    /** The GUI handler finds the maid in the player's world; each page's container checks owner and distance. */
    public void apply(EntityPlayerMP player) {
        if (guiId == MaidGuiHandler.MAID_EQUIPMENT || guiId == MaidGuiHandler.MAID_BACKPACK) {
            player.openGui(TouhouLittleMaid.INSTANCE, guiId, player.field_70170_p, entityId, 0, 0);
        }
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
            // Returning null sends no reply message.
            return null;
        }
    }
}
