// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.passive;

import java.util.UUID;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Tamed and sitting flags and the owner UUID live in the data watcher; unlike Minecraft, reading
 * NBT here ignores the older player-name Owner tag and drives no sit AI task.
 */
public abstract class EntityTameable extends EntityAnimal {
    public EntityTameable(World world) { super(world); }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(16, (byte) 0);
        this.field_70180_af.func_75682_a(17, "");
    }

    private boolean flag(int bit) { return (this.field_70180_af.func_75683_a(16) & bit) != 0; }

    private void flag(int bit, boolean on) {
        byte b = this.field_70180_af.func_75683_a(16);
        this.field_70180_af.func_75692_b(16, (byte) (on ? b | bit : b & ~bit));
    }

    public boolean func_70909_n() { return flag(4); }

    public void func_70903_f(boolean tamed) { flag(4, tamed); }

    public boolean func_70906_o() { return flag(1); }

    public void func_70904_g(boolean sitting) { flag(1, sitting); }

    public String func_152113_b() { return this.field_70180_af.func_75681_e(17); }

    public void func_152115_b(String owner) { this.field_70180_af.func_75692_b(17, owner); }

    public EntityLivingBase func_70902_q() {
        try {
            return this.field_70170_p.func_152378_a(UUID.fromString(this.func_152113_b()));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public boolean func_142014_c(EntityLivingBase other) {
        if (this.func_70909_n()) {
            EntityLivingBase owner = this.func_70902_q();
            if (other == owner) return true;
            if (owner != null) return owner.func_142014_c(other);
        }
        return super.func_142014_c(other);
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74778_a("OwnerUUID", this.func_152113_b());
        tag.func_74757_a("Sitting", this.func_70906_o());
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        String owner = tag.func_74779_i("OwnerUUID");
        if (owner.length() > 0) {
            this.func_152115_b(owner);
            this.func_70903_f(true);
        }
        this.func_70904_g(tag.func_74767_n("Sitting"));
    }
}
