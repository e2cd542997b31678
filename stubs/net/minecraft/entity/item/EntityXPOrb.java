// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Ages out after 6000 ticks, but unlike Minecraft this orb never drifts toward nearby players and
 * hands over its value on any touch, with no pickup delay.
 */
public class EntityXPOrb extends Entity {
    public int field_70531_b, field_70530_e;

    public EntityXPOrb(World world) {
        super(world);
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityXPOrb(World world, double x, double y, double z, int value) {
        this(world);
        this.func_70107_b(x, y, z);
        this.field_70530_e = value;
    }

    @Override
    protected void func_70088_a() {
    }

    public int func_70526_d() { return this.field_70530_e; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.field_70181_x -= 0.03D;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.98D;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= 0.98D;
        if (++this.field_70531_b >= 6000) this.func_70106_y();
    }

    @Override
    public void func_70100_b_(EntityPlayer player) {
        if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
            player.func_71023_q(this.field_70530_e);
            this.func_70106_y();
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74777_a("Age", (short) this.field_70531_b);
        tag.func_74777_a("Value", (short) this.field_70530_e);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        this.field_70531_b = tag.func_74765_d("Age");
        this.field_70530_e = tag.func_74765_d("Value");
    }
}
