// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public ModelRenderer field_78112_f;
    public ModelRenderer field_78113_g;
}
