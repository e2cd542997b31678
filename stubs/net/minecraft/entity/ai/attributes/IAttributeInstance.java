// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    IAttribute func_111123_a();

    double func_111125_b();

    void func_111128_a(double base);

    double func_111126_e();
}
