/*
 * A tiny seat that carries a joy type string, which is set only by loading saved data and read
 * back through getJoyType. On the server it removes itself on any tick that finds it without a
 * rider.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** An invisible seat tagged with the joy type of what the rider is doing. */
public final class EntitySit extends Entity {
    private String joyType = "";

    public EntitySit(World world) {
        super(world);
        this.func_70105_a(0.1F, 0.1F);
        this.field_70145_X = true;
    }

    public String getJoyType() {
        return this.joyType;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // A seat spawned without a rider is removed on its first server tick, so the rider must
        // mount before that tick runs; clients never remove it here.
        if (!this.field_70170_p.field_72995_K && this.field_70153_n == null) {
            this.func_70106_y();
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        this.joyType = tag.func_74779_i("JoyType");
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74778_a("JoyType", this.joyType);
    }
}
