// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

public class SoundHandler {
    private final SoundRegistry field_147697_e = new SoundRegistry();
    public final List<PositionedSoundRecord> played = new ArrayList<PositionedSoundRecord>();

    public SoundEventAccessorComposite func_147680_a(ResourceLocation location) { return field_147697_e.func_82594_a(location); }

    /**
     * This only records the sound, whereas the game plays it.
     */
    public void func_147682_a(PositionedSoundRecord sound) { played.add(sound); }
}
