/*
 * Marks the spot where a tamed maid died and keeps her owner's UUID string and her name, both
 * saved under OwnerUUID and MaidName. Only a hit from the player whose UUID matches the stored
 * owner removes it. Removal through func_70106_y on the server also drops it from the maid
 * tracking data, so the tracked entry goes away with the stone.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.item;

import com.github.tartaricacid.touhoulittlemaid.world.MaidTrackingData;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** Left where a tamed maid died; her death tracks it, its removal forgets it, only its owner breaks it. */
public final class EntityTombstone extends Entity {
    private String ownerId = "";
    private String maidName = "";

    public EntityTombstone(World world) {
        super(world);
        this.func_70105_a(0.8F, 1.0F);
    }

    public EntityTombstone(World world, String ownerId, String maidName) {
        this(world);
        // Nulls become empty strings, so the equals calls below never meet null, and an empty
        // owner means no player can break the stone.
        this.ownerId = ownerId == null ? "" : ownerId;
        this.maidName = maidName == null ? "" : maidName;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public String getMaidName() {
        return this.maidName;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // All three tests must pass: a server call, a player source and a UUID string equal to the
        // non-empty owner id; anything else returns false and the stone stays.
        if (!this.field_70170_p.field_72995_K && source.func_76346_g() instanceof EntityPlayer
                && !this.ownerId.isEmpty()
                && this.ownerId.equals(source.func_76346_g().func_110124_au().toString())) {
            this.func_70106_y();
            return true;
        }
        return false;
    }

    @Override
    public void func_70106_y() {
        // Forgetting happens after the host's own removal and only on the server.
        super.func_70106_y();
        if (!this.field_70170_p.field_72995_K) {
            MaidTrackingData.forget(this);
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        this.ownerId = tag.func_74779_i("OwnerUUID");
        this.maidName = tag.func_74779_i("MaidName");
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74778_a("OwnerUUID", this.ownerId);
        tag.func_74778_a("MaidName", this.maidName);
    }
}
