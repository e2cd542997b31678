/*
 * A 0.1 by 0.1 entity that a maid rides, kept next to an EntityBroom. EntityBroom.boardMaid
 * creates it with the broom's entity id stored in data watcher slot 10, so getBroom can resolve
 * the broom when only that id is known. Each func_70071_h_ call runs updateAttachment. That method
 * removes the seat unless the broom, its player and the maid still match, and otherwise places it
 * with follow. Removing the seat sets the maid down where it stood.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.item;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public final class EntityBroomSeat extends Entity {
    /**
     * Cached broom: null until the constructor sets it or getBroom resolves it from slot 10.
     */
    private EntityBroom broom;

    public EntityBroomSeat(World world) {
        super(world);
        this.func_70105_a(0.1F, 0.1F);
        this.field_70145_X = true;
    }

    public EntityBroomSeat(EntityBroom broom) {
        this(broom.field_70170_p);
        this.broom = broom;
        // Slot 10 carries the broom id so getBroom can look the broom up when the field is null.
        this.field_70180_af.func_75692_b(10, broom.func_145782_y());
        this.follow(broom);
    }

    @Override
    protected void func_70088_a() {
        // Data watcher slot 10 holds the entity id of the broom
        this.field_70180_af.func_75682_a(10, -1);
    }

    public EntityBroom getBroom() {
        if (this.broom == null) {
            // Looks up slot 10 on each call until an EntityBroom is found; an id of -1 or a
            // non-broom entity leaves broom null.
            Entity e = this.field_70170_p.func_73045_a(this.field_70180_af.func_75679_c(10));
            if (e instanceof EntityBroom) {
                this.broom = (EntityBroom) e;
            }
        }
        return this.broom;
    }

    public void follow(EntityBroom b) {
        double yaw = Math.toRadians(b.field_70177_z);
        // The offset is 0.7 opposite the broom's forward direction. Yaw 0 puts the seat at z minus
        // 0.7, and yaw 90 puts it at x plus 0.7.
        this.func_70107_b(b.field_70165_t + Math.sin(yaw) * 0.7D, b.field_70163_u + 0.15D, b.field_70161_v - Math.cos(yaw) * 0.7D);
        this.field_70177_z = b.field_70177_z;
        this.field_70143_R = 0.0F;
        this.func_70043_V();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.updateAttachment();
    }

    public void updateAttachment() {
        EntityBroom b = this.getBroom();
        // Checked only when field_72995_K is clear. Any mismatch between the broom, its player and
        // the maid's func_70902_q removes the seat, and EntityBroom.updateMaidPassenger then drops
        // its reference.
        if (!this.field_70170_p.field_72995_K && (b == null || b.field_70128_L || b.field_70170_p != this.field_70170_p
                || !(b.field_70153_n instanceof EntityPlayer) || !b.field_70153_n.func_70089_S()
                || b.field_70153_n.field_70170_p != this.field_70170_p || b.field_70153_n.field_71093_bK != this.field_71093_bK
                || !(this.field_70153_n instanceof EntityMaid)
                || ((EntityMaid) this.field_70153_n).func_70902_q() != b.field_70153_n
                || !((EntityMaid) this.field_70153_n).isRideable())) {
            this.func_70106_y();
            return;
        }
        // With field_72995_K set the checks are skipped, so b may still be null and positioning is
        // skipped too.
        if (b != null) {
            this.follow(b);
        }
    }

    @Override
    public void func_70043_V() {
        if (this.field_70153_n != null) {
            this.field_70153_n.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            this.field_70153_n.field_70143_R = 0.0F;
        }
    }

    @Override
    public void func_70106_y() {
        if (this.field_70153_n != null) {
            // The passenger's position is saved before detaching and restored after, so the maid
            // is left on the spot where it rode.
            Entity passenger = this.field_70153_n;
            double x = passenger.field_70165_t;
            double y = passenger.field_70163_u;
            double z = passenger.field_70161_v;
            passenger.func_70078_a(null);
            passenger.func_70107_b(x, y, z);
            passenger.field_70143_R = 0.0F;
        }
        super.func_70106_y();
    }

    @Override
    public boolean func_70067_L() {
        return false;
    }

    @Override
    public boolean func_70104_M() {
        return false;
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        // Nothing is read back: the seat forgets its broom, and slot 10 returns to -1.
        this.broom = null;
        this.field_70180_af.func_75692_b(10, -1);
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
    }
}
