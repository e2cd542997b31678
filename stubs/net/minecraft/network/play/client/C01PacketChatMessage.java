// Stand-in for the host (Minecraft 1.7.10 / Forge): a chat line a client sends. Not part of the mod.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C01PacketChatMessage extends Packet {
    private final String message;

    public C01PacketChatMessage(String message) {
        this.message = message.length() > 100 ? message.substring(0, 100) : message;
    }

    public String func_149439_c() { return message; }
}
