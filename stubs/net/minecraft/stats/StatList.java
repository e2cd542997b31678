// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatList {
    static final Map<String, StatBase> field_75942_a = new HashMap<String, StatBase>();
    public static final List<StatBase> field_75940_b = new ArrayList<StatBase>();
}
