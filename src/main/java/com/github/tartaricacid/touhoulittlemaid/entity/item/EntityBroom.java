/*
 * Broom entity whose motion comes from the EntityPlayer held in field_70153_n, and which can carry
 * one EntityMaid on a linked EntityBroomSeat. When the world's field_72995_K flag is clear, each
 * func_70071_h_ call first runs updateMaidPassenger. It then builds velocity from the player's
 * yaw, pitch and input fields, or sinks slowly when no player is held. The velocity is clamped,
 * applied, damped, and the seat is moved with follow. When the flag is set, the call only eases
 * toward the pose stored by func_70056_a. ownerUuid, saved under OwnerUUID, limits who may mount
 * or break the broom, and an empty value lets anyone.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.item;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModItems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public final class EntityBroom extends Entity {
    /**
     * Empty means no owner, so any player may mount or break the broom; otherwise it holds a UUID
     * string that is compared with equals.
     */
    private String ownerUuid = "";
    /**
     * Non-null only while a maid is attached. boardMaid sets it, and releaseMaid or
     * updateMaidPassenger clear it, each also resetting the entity size.
     */
    private EntityBroomSeat maidSeat;
    /**
     * Steps left in the current easing; 0 or less means none are pending.
     */
    private int interpolationTicks;
    private double targetX;
    private double targetY;
    private double targetZ;
    private float targetYaw;
    private float targetPitch;

    /**
     * Ticks below 1 are raised to 1, so interpolateClientPosition never divides by zero; a value
     * of 0 makes the next call jump straight to the target.
     */
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int ticks) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.targetYaw = yaw;
        this.targetPitch = pitch;
        this.interpolationTicks = Math.max(1, ticks);
    }

    public void interpolateClientPosition() {
        if (this.interpolationTicks <= 0) {
            return;
        }

        // n is the step count before the decrement, so each call covers 1/n of the remaining gap.
        // With 3 ticks and a 6-block gap, the broom moves 2, then 4/2 = 2, then 2/1 = 2, and lands
        // exactly on the target.
        double n = this.interpolationTicks--;
        this.func_70107_b(
                this.field_70165_t + (this.targetX - this.field_70165_t) / n,
                this.field_70163_u + (this.targetY - this.field_70163_u) / n,
                this.field_70161_v + (this.targetZ - this.field_70161_v) / n
        );
        this.field_70177_z = (float) (this.field_70177_z + MathHelper.func_76142_g(this.targetYaw - this.field_70177_z) / n);
        this.field_70125_A = (float) (this.field_70125_A + (this.targetPitch - this.field_70125_A) / n);
    }

    public EntityBroom(World world) {
        super(world);
        // Default size; releaseMaid and updateMaidPassenger restore exactly these values when the
        // seat goes away.
        this.func_70105_a(1.375F, 0.5625F);
    }

    public EntityBroom(World world, double x, double y, double z) {
        this(world);
        this.func_70107_b(x, y, z);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // With field_72995_K set, only the eased pose is applied and none of the movement below
        // runs.
        if (this.field_70170_p.field_72995_K) {
            this.interpolateClientPosition();
            return;
        }

        // Runs before movement, so a dead seat or a departed player is dealt with before velocity
        // is built.
        this.updateMaidPassenger();
        if (this.field_70153_n instanceof EntityPlayer) {
            EntityPlayer rider = (EntityPlayer) this.field_70153_n;
            this.field_70177_z = rider.field_70177_z;
            this.field_70125_A = rider.field_70125_A;

            double forward = rider.field_70701_bs;
            // Sideways input counts half. At yaw 0, forward 1 and strafe 1 add 0.06 to
            // field_70159_w and 0.12 to field_70179_y.
            double strafe = rider.field_70702_br * 0.5D;
            double yawRad = Math.toRadians(this.field_70177_z);
            double speed = 0.12D;
            this.field_70159_w += (-Math.sin(yawRad) * forward + Math.cos(yawRad) * strafe) * speed;
            this.field_70179_y += (Math.cos(yawRad) * forward + Math.sin(yawRad) * strafe) * speed;
            // Pitch turns forward input into climb. Pitch -90 with forward 1 adds 0.04, and pitch
            // 0 adds nothing.
            this.field_70181_x += -Math.sin(Math.toRadians(rider.field_70125_A)) * forward * 0.04D;

            // When func_70093_af is true for the player, the broom also drops by 0.05 each tick.
            if (rider.func_70093_af()) {
                this.field_70181_x -= 0.05D;
            }
            this.field_70143_R = 0.0F;
        } else {
            // With no player held there is a steady downward pull of 0.03 per tick.
            this.field_70181_x -= 0.03D;
        }

        // Horizontal speed is capped at 0.6 and vertical speed at 0.3, in each direction, before
        // func_70091_d is called.
        double max = 0.6D;
        this.field_70159_w = Math.max(-max, Math.min(max, this.field_70159_w));
        this.field_70181_x = Math.max(-0.30D, Math.min(0.30D, this.field_70181_x));
        this.field_70179_y = Math.max(-max, Math.min(max, this.field_70179_y));
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        // Damping after the move: horizontal speed keeps 91 percent. Vertical speed keeps 98
        // percent when empty and 85 percent when occupied, so a ridden 0.2 becomes 0.17.
        this.field_70159_w *= 0.91D;
        this.field_70181_x *= this.field_70153_n == null ? 0.98D : 0.85D;
        this.field_70179_y *= 0.91D;

        // The seat is placed after the broom moves, so it sits relative to the new position.
        if (this.maidSeat != null && !this.maidSeat.field_70128_L) {
            this.maidSeat.follow(this);
        }
    }

    @Override
    public boolean func_130002_c(EntityPlayer player) {
        // A non-owner's interaction still returns true but mounts nothing.
        if (!this.ownerUuid.isEmpty() && !this.ownerUuid.equals(player.func_110124_au().toString())) {
            return true;
        }
        // Mounts only when the broom holds no one and the player's field_70154_o is null.
        if (!this.field_70170_p.field_72995_K && this.field_70153_n == null && player.field_70154_o == null) {
            player.func_70078_a(this);
        }
        return true;
    }

    @Override
    public void func_70043_V() {
        if (this.field_70153_n != null) {
            // The occupant is placed at the broom's position, raised by func_70042_X (0.15) plus
            // the occupant's own func_70033_W.
            this.field_70153_n.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v);
        }
    }

    @Override
    public double func_70042_X() {
        return 0.15D;
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L && this.field_70153_n == null;
    }

    @Override
    public boolean func_70104_M() {
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Any player-caused hit returns true even when nothing is removed; other damage sources
        // return false.
        if (!this.field_70170_p.field_72995_K && source.func_76346_g() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) source.func_76346_g();
            // Removal needs func_70093_af on the player and either no owner or a matching UUID.
            // The occupant is detached first, and an item drops unless field_75098_d is set.
            if (player.func_70093_af() && (this.ownerUuid.isEmpty() || this.ownerUuid.equals(player.func_110124_au().toString()))) {
                if (this.field_70153_n != null) {
                    this.field_70153_n.func_70078_a(null);
                }
                if (!player.field_71075_bZ.field_75098_d) {
                    this.func_70099_a(new ItemStack(ModItems.BROOM), 0F);
                }
                this.func_70106_y();
            }
            return true;
        }
        return false;
    }

    /**
     * Refuses unless field_72995_K is clear, a player holds the broom, no live seat exists, and
     * the maid is alive, in the same world, has that player as func_70902_q and is rideable. The
     * maid also needs func_70906_o, isMaidSleeping and func_70115_ae all false, nothing in its
     * field_70153_n, and func_70068_e no more than 4.
     */
    public boolean boardMaid(EntityMaid maid) {
        if (this.field_70170_p.field_72995_K || !(this.field_70153_n instanceof EntityPlayer)
                || this.maidSeat != null && !this.maidSeat.field_70128_L || !maid.func_70089_S()
                || maid.field_70170_p != this.field_70170_p
                || maid.func_70902_q() != this.field_70153_n
                || !maid.isRideable() || maid.func_70906_o() || maid.isMaidSleeping()
                || maid.func_70115_ae() || maid.field_70153_n != null
                || maid.func_70068_e(this) > 4.0D) {
            return false;
        }

        // If func_72945_a finds anything in the box widened 0.35 sideways and extended 1.04
        // upward, boarding is refused, which keeps room for the larger size set below.
        if (!this.field_70170_p.func_72945_a(this, this.field_70121_D.func_72314_b(0.35D, 0.0D, 0.35D).func_72321_a(0.0D, 1.04D, 0.0D)).isEmpty()) {
            return false;
        }

        EntityBroomSeat seat = new EntityBroomSeat(this);
        // A rejected seat has changed nothing yet, so returning false leaves the broom as it was.
        if (!this.field_70170_p.func_72838_d(seat)) {
            return false;
        }

        maid.func_70078_a(seat);
        // If the maid did not end up on the seat, the new seat is removed so no empty seat
        // lingers.
        if (maid.field_70154_o != seat) {
            seat.func_70106_y();
            return false;
        }

        // Size and maidSeat change only after success. The maid's home mode is then turned off,
        // func_70624_b gets null, and func_70661_as is cleared.
        this.func_70105_a(2.075F, 1.6F);
        this.maidSeat = seat;
        maid.setHomeMode(false);
        maid.func_70624_b(null);
        maid.func_70661_as().func_75499_g();
        return true;
    }

    public EntityBroomSeat getMaidSeat() {
        return this.maidSeat;
    }

    /**
     * Does nothing without a seat. Otherwise it removes the seat, whose func_70106_y also detaches
     * the maid, and restores the default size.
     */
    public void releaseMaid() {
        if (this.maidSeat != null) {
            this.maidSeat.func_70106_y();
            this.maidSeat = null;
            this.func_70105_a(1.375F, 0.5625F);
        }
    }

    public void updateMaidPassenger() {
        if (this.maidSeat != null) {
            // The seat checks itself first; if that removed it, the reference and size are reset
            // here.
            this.maidSeat.updateAttachment();
            if (this.maidSeat.field_70128_L) {
                this.maidSeat = null;
                this.func_70105_a(1.375F, 0.5625F);
            }
        }

        // Without a live player holding the broom, any maid is let go and no search runs.
        if (!(this.field_70153_n instanceof EntityPlayer) || !this.field_70153_n.func_70089_S()) {
            this.releaseMaid();
            return;
        }

        // Look for a nearby maid to board every 10 ticks
        if (this.maidSeat == null && this.field_70173_aa % 10 == 0) {
            // Searches the box widened 0.5 sideways and 0.1 vertically; the first maid that
            // boardMaid accepts ends the search.
            for (Object entity : this.field_70170_p.func_72872_a(EntityMaid.class, this.field_70121_D.func_72314_b(0.5D, 0.1D, 0.5D))) {
                if (this.boardMaid((EntityMaid) entity)) {
                    return;
                }
            }
        }
    }

    @Override
    public void func_70106_y() {
        // Releasing first removes the seat together with the broom, so no maid is left on a seat
        // whose broom is gone.
        this.releaseMaid();
        super.func_70106_y();
    }

    public void setOwner(EntityPlayer player) {
        this.ownerUuid = player == null ? "" : player.func_110124_au().toString();
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        this.ownerUuid = tag.func_74779_i("OwnerUUID");
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        // Only ownerUuid is written; maidSeat is not, and the seat's own read clears its broom
        // link.
        tag.func_74778_a("OwnerUUID", this.ownerUuid);
    }
}
