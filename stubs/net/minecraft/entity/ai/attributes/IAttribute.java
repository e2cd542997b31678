// Stand-in for the host (Minecraft 1.7.10 / Forge): a named entity attribute with a default value. Not part of the mod.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();

    double func_111110_b();
}
