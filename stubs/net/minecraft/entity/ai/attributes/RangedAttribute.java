// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final String name;
    private final double defaultValue, min, max;

    /**
     * Skips the real constructor's range checks, which throw.
     */
    public RangedAttribute(String name, double defaultValue, double min, double max) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    @Override
    public String func_111108_a() { return name; }

    @Override
    public double func_111110_b() { return defaultValue; }

    public double func_111109_a(double value) { return Math.max(min, Math.min(max, value)); }
}
