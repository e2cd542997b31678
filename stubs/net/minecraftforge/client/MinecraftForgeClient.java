// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;

public class MinecraftForgeClient {
    public static final Map<Item, IItemRenderer> RENDERERS = new HashMap<Item, IItemRenderer>();

    public static void registerItemRenderer(Item item, IItemRenderer renderer) { RENDERERS.put(item, renderer); }
}
