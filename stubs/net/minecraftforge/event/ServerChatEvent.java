// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayerMP;

@Cancelable
public class ServerChatEvent extends Event {
    public final String message, username;
    public final EntityPlayerMP player;

    public ServerChatEvent(EntityPlayerMP player, String message) {
        this.player = player;
        this.message = message;
        this.username = player.func_70005_c_();
    }
}
