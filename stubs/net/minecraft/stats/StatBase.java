// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.stats;

import java.util.HashSet;
import java.util.Set;

/**
 * func_75966_h sets no independent flag here, unlike Minecraft.
 */
public class StatBase {
    private static final Set<String> registered = new HashSet<String>();

    public final String field_75975_e;

    public StatBase(String id) {
        field_75975_e = id;
    }

    public StatBase func_75966_h() {
        return this;
    }

    public StatBase func_75971_g() {
        if (!registered.add(field_75975_e)) {
            throw new RuntimeException("Duplicate stat id: \"" + field_75975_e + "\"");
        }
        return this;
    }

    public boolean func_75967_d() { return false; }
}
