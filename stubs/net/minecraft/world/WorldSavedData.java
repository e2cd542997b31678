// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
    public final String field_76190_i;

    public WorldSavedData(String name) { this.field_76190_i = name; }

    public abstract void func_76184_a(NBTTagCompound tag);

    public abstract void func_76187_b(NBTTagCompound tag);

    public void func_76185_a() {
    }
}
