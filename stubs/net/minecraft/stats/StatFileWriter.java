// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Unlike Minecraft, func_150871_b adds even to achievements whose parent is still locked.
 */
public class StatFileWriter {
    protected final Map<StatBase, Integer> field_150875_a = new HashMap<StatBase, Integer>();

    public boolean func_77443_a(Achievement achievement) {
        return func_77444_a(achievement) > 0;
    }

    public void func_150871_b(EntityPlayer player, StatBase stat, int amount) {
        func_150873_a(player, stat, func_77444_a(stat) + amount);
    }

    public void func_150873_a(EntityPlayer player, StatBase stat, int value) {
        field_150875_a.put(stat, value);
    }

    public int func_77444_a(StatBase stat) {
        Integer value = field_150875_a.get(stat);
        return value == null ? 0 : value;
    }
}
