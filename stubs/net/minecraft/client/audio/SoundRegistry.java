// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.audio;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class SoundRegistry {
    public final Map<ResourceLocation, SoundEventAccessorComposite> sounds = new HashMap<ResourceLocation, SoundEventAccessorComposite>();

    public void func_148762_a(SoundEventAccessorComposite sound) { sounds.put(sound.func_148729_c(), sound); }

    public SoundEventAccessorComposite func_82594_a(ResourceLocation location) { return sounds.get(location); }
}
