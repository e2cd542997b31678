/*
 * A placeable seat whose model id, rider height, tameable-riding switch and owner sit in watched
 * slots, so the client renderer reads them without extra messages. Clicks seat the player or a
 * maid the player carries, the owner's sneak click opens the model screen on the client, and the
 * owner's sneak attack turns the chair back into its item. The item's tag is written by
 * writeChairData and read back by readChairData, while the owner string is saved only with the
 * entity. Spawn data sends the UUID so both sides share it.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.item;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModItems;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** Watcher slots: 17 model id, 18 mounted height, 19 tameables may ride, 20 owner UUID ("" when none). */
public final class EntityChair extends Entity implements IEntityAdditionalSpawnData {
    public static final String DEFAULT_MODEL = "touhou_little_maid:cushion";

    public EntityChair(World world) {
        super(world);
        this.func_70105_a(0.875F, 0.5F);
    }

    @Override
    protected void func_70088_a() {
        // A fresh chair uses the cushion model, a seat height of zero and allows tameables; its
        // owner string stays empty until setOwner runs, so until then nobody can open its screen
        // or break it.
        this.field_70180_af.func_75682_a(17, DEFAULT_MODEL);
        this.field_70180_af.func_75682_a(18, 0.0F);
        this.field_70180_af.func_75682_a(19, (byte) 1);
        this.field_70180_af.func_75682_a(20, "");
    }

    public String getModelId() {
        return this.field_70180_af.func_75681_e(17);
    }

    public void setModelId(String modelId) {
        this.field_70180_af.func_75692_b(17, modelId);
    }

    public float getMountedHeight() {
        return this.field_70180_af.func_111145_d(18);
    }

    public void setMountedHeight(float height) {
        this.field_70180_af.func_75692_b(18, height);
    }

    public boolean isTameablesRide() {
        return this.field_70180_af.func_75683_a(19) != 0;
    }

    public void setTameablesRide(boolean ride) {
        this.field_70180_af.func_75692_b(19, (byte) (ride ? 1 : 0));
    }

    public void setOwner(EntityPlayer player) {
        this.field_70180_af.func_75692_b(20, player == null ? "" : player.func_110124_au().toString());
    }

    public boolean isOwnedBy(EntityPlayer player) {
        String owner = this.field_70180_af.func_75681_e(20);
        // An empty owner never matches and a null player is refused, so an unowned chair answers
        // no one; the comparison is between UUID strings.
        return player != null && !owner.isEmpty() && owner.equals(player.func_110124_au().toString());
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // A tameable left on the chair after riding was turned off gets up.
        if (!this.field_70170_p.field_72995_K && this.field_70153_n instanceof EntityTameable && !this.isTameablesRide()) {
            this.field_70153_n.func_70078_a(null);
        }
    }

    @Override
    public boolean func_130002_c(EntityPlayer player) {
        // The owner's sneak click opens the model choice on the client; nothing happens on the server.
        if (player.func_70093_af() && this.isOwnedBy(player)) {
            if (this.field_70170_p.field_72995_K) {
                TouhouLittleMaid.proxy.openChairScreen(this);
            }
            return true;
        }
        // Client calls and clicks on an occupied chair are taken as handled without seating
        // anyone, so seating happens only on the server.
        if (this.field_70170_p.field_72995_K || this.field_70153_n != null) {
            return true;
        }
        // A carried maid is seated instead of the player, when tameables may ride.
        if (player.field_70153_n instanceof EntityMaid) {
            if (this.isTameablesRide()) {
                // The carried maid becomes the rider instead of the player; with riding off the
                // click is still handled and nothing moves.
                player.field_70153_n.func_70078_a(this);
            }
        } else if (player.field_70154_o == null) {
            player.func_70078_a(this);
        }
        return true;
    }

    @Override
    public void func_70043_V() {
        if (this.field_70153_n != null) {
            // The rider sits at the chair's y plus the mounted height plus the rider's own offset;
            // a chair at y 64 with height 0.5 puts the rider at 64.5 plus that offset.
            this.field_70153_n.func_70107_b(this.field_70165_t,
                this.field_70163_u + this.getMountedHeight() + this.field_70153_n.func_70033_W(), this.field_70161_v);
        }
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    @Override
    public boolean func_70104_M() {
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // On the server, any hit from a player returns true even when nothing breaks; other damage
        // sources and client calls return false.
        if (!this.field_70170_p.field_72995_K && source.func_76346_g() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) source.func_76346_g();
            // Only the owner's sneak attack breaks it back into its item.
            if (player.func_70093_af() && this.isOwnedBy(player)) {
                if (this.field_70153_n != null) {
                    this.field_70153_n.func_70078_a(null);
                }
                // No item drops while the player's field_75098_d flag is set; otherwise the
                // dropped item carries the model, height and riding switch, but not the owner.
                if (!player.field_71075_bZ.field_75098_d) {
                    ItemStack stack = new ItemStack(ModItems.CHAIR);
                    NBTTagCompound tag = new NBTTagCompound();
                    this.writeChairData(tag);
                    stack.func_77982_d(tag);
                    this.func_70099_a(stack, 0.0F);
                }
                this.func_70106_y();
            }
            return true;
        }
        return false;
    }

    public void writeChairData(NBTTagCompound tag) {
        tag.func_74778_a("ModelId", this.getModelId());
        tag.func_74776_a("MountedHeight", this.getMountedHeight());
        tag.func_74757_a("TameablesRide", this.isTameablesRide());
    }

    public void readChairData(NBTTagCompound tag) {
        // Each key is optional, so an item with no tag or a partial tag keeps the current values
        // for whatever is missing.
        if (tag.func_74764_b("ModelId")) {
            this.setModelId(tag.func_74779_i("ModelId"));
        }
        if (tag.func_74764_b("MountedHeight")) {
            this.setMountedHeight(tag.func_74760_g("MountedHeight"));
        }
        if (tag.func_74764_b("TameablesRide")) {
            this.setTameablesRide(tag.func_74767_n("TameablesRide"));
        }
    }

    /** The client copy takes the server's UUID, which MessageChairModel carries. */
    @Override
    public void writeSpawnData(ByteBuf buffer) {
        buffer.writeLong(this.field_96093_i.getMostSignificantBits());
        buffer.writeLong(this.field_96093_i.getLeastSignificantBits());
    }

    @Override
    public void readSpawnData(ByteBuf additionalData) {
        this.field_96093_i = new UUID(additionalData.readLong(), additionalData.readLong());
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        this.readChairData(tag);
        // The owner goes straight into its slot without setOwner, so a missing key loads as an
        // empty string and the chair has no owner.
        this.field_70180_af.func_75692_b(20, tag.func_74779_i("OwnerUUID"));
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        this.writeChairData(tag);
        tag.func_74778_a("OwnerUUID", this.field_70180_af.func_75681_e(20));
    }
}
