// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public ModelRenderer field_78112_f;
    public ModelRenderer field_78113_g;

    public ModelBiped() {
        field_78112_f = new ModelRenderer(this);
        field_78112_f.func_78789_a(-3, -2, -2, 4, 12, 4);
        field_78112_f.func_78793_a(-5, 2, 0);
        field_78113_g = new ModelRenderer(this);
        field_78113_g.field_78809_i = true;
        field_78113_g.func_78789_a(-1, -2, -2, 4, 12, 4);
        field_78113_g.func_78793_a(5, 2, 0);
    }
}
