// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

/**
 * Unlike Minecraft, keeps the type without a getter and cannot serialize.
 */
public class S35PacketUpdateTileEntity extends Packet {
    private final int x, y, z, type;
    private final NBTTagCompound data;

    public S35PacketUpdateTileEntity(int x, int y, int z, int type, NBTTagCompound data) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
        this.data = data;
    }

    public int func_148856_c() { return x; }

    public int func_148855_d() { return y; }

    public int func_148854_e() { return z; }

    public NBTTagCompound func_148857_g() { return data; }
}
