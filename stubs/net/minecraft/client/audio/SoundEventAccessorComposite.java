// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

public class SoundEventAccessorComposite {
    public final List<ISoundEventAccessor> entries = new ArrayList<ISoundEventAccessor>();
    private final ResourceLocation location;

    /**
     * Pitch, volume and category are ignored here, while the game stores and applies them.
     */
    public SoundEventAccessorComposite(ResourceLocation location, double pitch, double volume, SoundCategory category) {
        this.location = location;
    }

    public void func_148727_a(ISoundEventAccessor entry) { entries.add(entry); }

    public ResourceLocation func_148729_c() { return location; }

    public int func_148721_a() {
        int weight = 0;
        for (ISoundEventAccessor entry : entries) weight += entry.func_148721_a();
        return weight;
    }
}
