// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;

public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    public DataWatcher(Entity owner) {
    }

    public void func_75682_a(int id, Object value) {
        // Skips the type and id-range checks Minecraft's watcher makes, so only duplicates are
        // rejected.
        if (values.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        values.put(id, value);
    }

    public void func_82709_a(int id, int type) { values.put(id, null); }

    public byte func_75683_a(int id) { return (Byte) values.get(id); }

    public int func_75679_c(int id) { return (Integer) values.get(id); }

    public float func_111145_d(int id) { return (Float) values.get(id); }

    public String func_75681_e(int id) { return (String) values.get(id); }

    public ItemStack func_82710_f(int id) { return (ItemStack) values.get(id); }

    /** The values a metadata update carries from the server's watcher to a client copy's. */
    public void copyFrom(DataWatcher other) {
        for (Map.Entry<Integer, Object> e : other.values.entrySet()) {
            values.put(e.getKey(), e.getValue() instanceof ItemStack ? ((ItemStack) e.getValue()).func_77946_l() : e.getValue());
        }
    }

    public void func_75692_b(int id, Object value) {
        if (!values.containsKey(id)) throw new IllegalArgumentException("Unknown data watcher id " + id);
        // Unlike Minecraft, records no change for syncing.
        values.put(id, value);
    }
}
