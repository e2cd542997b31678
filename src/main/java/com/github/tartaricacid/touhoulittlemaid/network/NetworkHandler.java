/*
 * Creates the mod's network channel and registers each message class with its handler, a
 * discriminator byte and the side that receives it. init must run before any of these messages is
 * sent.
 */
package com.github.tartaricacid.touhoulittlemaid.network;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageChairModel;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageMaidAttackList;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageMaidDismount;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageMaidName;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageMaidSkin;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageMaidVoice;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageOpenMaidGui;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public final class NetworkHandler {
    /**
     * The channel is named after the mod id, so both ends must use the same MOD_ID.
     */
    public static final SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.newSimpleChannel(TouhouLittleMaid.MOD_ID);

    private NetworkHandler() {
    }

    public static void init() {
        // The attack list goes both ways under one discriminator.
        channel.registerMessage(MessageMaidAttackList.ServerHandler.class, MessageMaidAttackList.class, 0, Side.SERVER);
        // This is the same message class and discriminator as the line above, but its handler runs
        // when the message reaches the client.
        channel.registerMessage(MessageMaidAttackList.ClientHandler.class, MessageMaidAttackList.class, 0, Side.CLIENT);
        // Discriminators 1 to 5 are sent from the client and handled on the server.
        channel.registerMessage(MessageChairModel.Handler.class, MessageChairModel.class, 1, Side.SERVER);
        channel.registerMessage(MessageMaidDismount.Handler.class, MessageMaidDismount.class, 2, Side.SERVER);
        channel.registerMessage(MessageMaidName.Handler.class, MessageMaidName.class, 3, Side.SERVER);
        channel.registerMessage(MessageOpenMaidGui.Handler.class, MessageOpenMaidGui.class, 4, Side.SERVER);
        channel.registerMessage(MessageMaidSkin.Handler.class, MessageMaidSkin.class, 5, Side.SERVER);
        // The voice message only travels from the server to the client.
        channel.registerMessage(MessageMaidVoice.Handler.class, MessageMaidVoice.class, 6, Side.CLIENT);
    }
}
