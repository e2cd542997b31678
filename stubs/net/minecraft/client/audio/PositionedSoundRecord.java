// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord {
    public final ResourceLocation location;
    public final float volume, pitch, x, y, z;

    public PositionedSoundRecord(ResourceLocation location, float volume, float pitch, float x, float y, float z) {
        this.location = location;
        this.volume = volume;
        this.pitch = pitch;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
