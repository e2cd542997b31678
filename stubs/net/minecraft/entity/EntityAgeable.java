// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {
    public EntityAgeable(World world) {
        super(world);
    }

    public abstract EntityAgeable func_90011_a(EntityAgeable mate);

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(12, 0);
    }

    public int func_70874_b() { return this.field_70180_af.func_75679_c(12); }

    public void func_70873_a(int age) { this.field_70180_af.func_75692_b(12, age); }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        int age = this.func_70874_b();
        if (!this.field_70170_p.field_72995_K && age != 0) this.func_70873_a(age < 0 ? age + 1 : age - 1);
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("Age", this.func_70874_b());
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.func_70873_a(tag.func_74762_e("Age"));
    }
}
