// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class BaseAttributeMap {
    private final Map<String, IAttributeInstance> byName = new HashMap<String, IAttributeInstance>();

    public IAttributeInstance func_111151_a(IAttribute attribute) { return byName.get(attribute.func_111108_a()); }

    /**
     * Replaces an instance already registered under the name, where the real map throws, and the
     * instance here takes no modifiers.
     */
    public IAttributeInstance func_111150_b(final IAttribute attribute) {
        IAttributeInstance instance = new IAttributeInstance() {
            private double base = attribute.func_111110_b();

            @Override
            public IAttribute func_111123_a() { return attribute; }

            @Override
            public double func_111125_b() { return base; }

            @Override
            public void func_111128_a(double value) { base = value; }

            @Override
            public double func_111126_e() {
                return attribute instanceof RangedAttribute ? ((RangedAttribute) attribute).func_111109_a(base) : base;
            }
        };
        byName.put(attribute.func_111108_a(), instance);
        return instance;
    }
}
