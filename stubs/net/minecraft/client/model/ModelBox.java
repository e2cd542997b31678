// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.model;

public class ModelBox {
    public final float field_78252_a, field_78250_b, field_78251_c;
    public final float field_78248_d, field_78249_e, field_78246_f;

    /**
     * Unlike Minecraft, builds no faces and ignores u, v.
     */
    public ModelBox(ModelRenderer renderer, int u, int v, float x, float y, float z, int dx, int dy, int dz, float delta) {
        field_78252_a = x - delta;
        field_78250_b = y - delta;
        field_78251_c = z - delta;
        field_78248_d = x + dx + delta;
        field_78249_e = y + dy + delta;
        field_78246_f = z + dz + delta;
    }
}
