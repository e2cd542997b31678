// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.gui.ScaledResolution;

public class RenderGameOverlayEvent extends Event {
    public final float partialTicks;
    public final ScaledResolution resolution;
    public final ElementType type;

    public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, ElementType type) {
        this.partialTicks = partialTicks;
        this.resolution = resolution;
        this.type = type;
    }

    /**
     * Only ALL is defined; Forge also lists each overlay element, such as CROSSHAIRS.
     */
    public enum ElementType {
        ALL
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(float partialTicks, ScaledResolution resolution, ElementType type) { super(partialTicks, resolution, type); }
    }
}
