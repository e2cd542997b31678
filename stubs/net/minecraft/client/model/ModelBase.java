// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;

public abstract class ModelBase {
    public List field_78092_r = new ArrayList();
    public float field_78095_p;
    public int field_78090_t = 64;
    public int field_78089_u = 32;

    public void func_78088_a(Entity entity, float limbSwing, float limbAmount, float age, float yaw, float pitch, float scale) {
    }
}
