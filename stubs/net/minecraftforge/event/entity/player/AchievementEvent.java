// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.stats.Achievement;

@Cancelable
public class AchievementEvent extends PlayerEvent {
    public final Achievement achievement;

    public AchievementEvent(EntityPlayer player, Achievement achievement) {
        super(player);
        this.achievement = achievement;
    }
}
