// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    public float field_78801_a = 64, field_78799_b = 32;
    private int textureOffsetX, textureOffsetY;
    public float field_78800_c, field_78797_d, field_78798_e;
    public float field_78795_f, field_78796_g, field_78808_h;
    public boolean field_78809_i;
    public boolean field_78806_j = true;
    public boolean field_78807_k;
    public List field_78804_l = new ArrayList();
    public List field_78805_m = new ArrayList();

    public ModelRenderer(ModelBase model) {
        field_78801_a = model.field_78090_t;
        field_78799_b = model.field_78089_u;
        model.field_78092_r.add(this);
    }

    public ModelRenderer func_78784_a(int u, int v) {
        textureOffsetX = u;
        textureOffsetY = v;
        return this;
    }

    public ModelRenderer func_78787_b(int width, int height) {
        field_78801_a = width;
        field_78799_b = height;
        return this;
    }

    public void func_78790_a(float x, float y, float z, int dx, int dy, int dz, float delta) {
        field_78804_l.add(new ModelBox(this, textureOffsetX, textureOffsetY, x, y, z, dx, dy, dz, delta));
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public void func_78792_a(ModelRenderer child) { field_78805_m.add(child); }

    /**
     * Draws nothing here, unlike Minecraft, which renders the boxes and children.
     */
    public void func_78785_a(float scale) {
    }

    /**
     * Applies no GL transform here, unlike Minecraft.
     */
    public void func_78794_c(float scale) {
    }
}
