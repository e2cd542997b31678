// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class SoundPoolEntry {
    public final ResourceLocation location;
    public final double pitch, volume;
    public final boolean streaming;

    public SoundPoolEntry(ResourceLocation location, double pitch, double volume, boolean streaming) {
        this.location = location;
        this.pitch = pitch;
        this.volume = volume;
        this.streaming = streaming;
    }
}
