// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

@Cancelable
public class RenderHandEvent extends Event {
    public final float partialTicks;

    public RenderHandEvent(float partialTicks) { this.partialTicks = partialTicks; }
}
