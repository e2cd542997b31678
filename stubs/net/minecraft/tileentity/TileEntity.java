// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<String, Class> nameToClassMap = new HashMap<String, Class>();
    private static final Map<Class, String> classToNameMap = new HashMap<Class, String>();
    protected World field_145850_b;
    public int field_145851_c, field_145848_d, field_145849_e;
    public int field_145847_g = -1;
    protected boolean field_145846_f;

    public static void func_145826_a(Class type, String name) {
        if (nameToClassMap.containsKey(name)) throw new IllegalArgumentException("Duplicate id: " + name);
        nameToClassMap.put(name, type);
        classToNameMap.put(type, name);
    }

    public World func_145831_w() { return field_145850_b; }

    public void func_145834_a(World world) { this.field_145850_b = world; }

    public boolean func_145830_o() { return field_145850_b != null; }

    public void func_145839_a(NBTTagCompound tag) {
        this.field_145851_c = tag.func_74762_e("x");
        this.field_145848_d = tag.func_74762_e("y");
        this.field_145849_e = tag.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound tag) {
        String id = classToNameMap.get(this.getClass());
        if (id == null) throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", this.field_145851_c);
        tag.func_74768_a("y", this.field_145848_d);
        tag.func_74768_a("z", this.field_145849_e);
    }

    public void func_145845_h() {
    }

    /**
     * Does nothing here, while the real method marks the chunk as modified so the change gets
     * saved, and updates comparator outputs.
     */
    public void func_70296_d() {
    }

    public Packet func_145844_m() { return null; }

    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
    }

    public boolean func_145837_r() { return field_145846_f; }

    public void func_145843_s() { this.field_145846_f = true; }

    public void func_145829_t() { this.field_145846_f = false; }
}
