// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.common.util;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockSnapshot {
    public final int x, y, z, meta;
    public int flag;
    public transient World world;
    public transient Block replacedBlock;
    private final NBTTagCompound nbt;

    public BlockSnapshot(World world, int x, int y, int z, Block block, int meta, int flag) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.replacedBlock = block;
        this.meta = meta;
        this.flag = flag;
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile != null) {
            this.nbt = new NBTTagCompound();
            tile.func_145841_b(this.nbt);
        } else {
            this.nbt = null;
        }
    }

    public static BlockSnapshot getBlockSnapshot(World world, int x, int y, int z) { return getBlockSnapshot(world, x, y, z, 3); }

    public static BlockSnapshot getBlockSnapshot(World world, int x, int y, int z, int flag) {
        return new BlockSnapshot(world, x, y, z, world.func_147439_a(x, y, z), world.func_72805_g(x, y, z), flag);
    }

    public Block getCurrentBlock() { return world.func_147439_a(x, y, z); }

    public boolean restore(boolean force, boolean applyPhysics) {
        if (getCurrentBlock() != replacedBlock || world.func_72805_g(x, y, z) != meta) {
            if (!force) return false;
            world.func_147465_d(x, y, z, replacedBlock, meta, applyPhysics ? flag : flag & ~1);
        }
        world.func_147471_g(x, y, z);
        TileEntity tile = world.func_147438_o(x, y, z);
        if (nbt != null && tile != null) tile.func_145839_a(nbt);
        return true;
    }
}
