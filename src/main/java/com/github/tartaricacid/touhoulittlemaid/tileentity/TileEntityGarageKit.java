/*
 * Keeps a facing number and an entity NBT compound for a garage kit, saving them under Facing and
 * EntityInfo. The update packet is built with the same save method, and the client reads it back
 * with the same load method. Disk and network therefore carry the same fields.
 */
package com.github.tartaricacid.touhoulittlemaid.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/** Holds a garage kit's facing and the NBT of the entity it displays; both reach the client. */
public final class TileEntityGarageKit extends TileEntity {
    private int facing;
    private NBTTagCompound extraData = new NBTTagCompound();

    public void setData(int facing, NBTTagCompound extraData) {
        this.facing = facing;
        // The compound is kept by reference, so later edits to the caller's tag change what this
        // tile saves.
        this.extraData = extraData;
        this.func_70296_d();
        // Without a world only the fields and the func_70296_d call take effect.
        if (this.field_145850_b != null) {
            this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        }
    }

    public int getFacing() {
        return this.facing;
    }

    public NBTTagCompound getExtraData() {
        return this.extraData;
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        this.facing = tag.func_74762_e("Facing");
        this.extraData = tag.func_74775_l("EntityInfo");
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74768_a("Facing", this.facing);
        tag.func_74782_a("EntityInfo", this.extraData);
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        this.func_145841_b(tag);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 0, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        this.func_145839_a(packet.func_148857_g());
    }
}
