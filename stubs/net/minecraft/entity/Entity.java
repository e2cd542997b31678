// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity;

import java.util.List;
import java.util.Random;
import java.util.UUID;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextEntityId;
    private int entityId = nextEntityId++;
    protected UUID field_96093_i = UUID.randomUUID();
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public boolean field_70122_E, field_70123_F, field_70128_L, field_70145_X, field_70156_m;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F, field_70143_R, field_70129_M;
    public int field_70173_aa, field_71093_bK, field_70172_ad;
    public Entity field_70153_n, field_70154_o;
    public DataWatcher field_70180_af;
    protected Random field_70146_Z = new Random();

    public Entity(World world) {
        this.field_70170_p = world;
        this.func_70107_b(0, 0, 0);
        if (world != null) this.field_71093_bK = world.field_73011_w.field_76574_g;
        this.field_70180_af = new DataWatcher(this);
        // Minecraft also registers id 1 with the air supply here, but this stub registers only id
        // 0.
        this.field_70180_af.func_75682_a(0, (byte) 0);
        this.func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound tag);

    protected abstract void func_70014_b(NBTTagCompound tag);

    public int func_145782_y() { return entityId; }

    public void func_145769_d(int id) { this.entityId = id; }

    public UUID func_110124_au() { return field_96093_i; }

    /**
     * Recentres the box on the position, unlike Minecraft, which keeps the box's minimum corner
     * and only extends its maximum.
     */
    public void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
        this.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        double w = field_70130_N / 2.0F, minY = y - field_70129_M;
        this.field_70121_D = AxisAlignedBB.func_72330_a(x - w, minY, z - w, x + w, minY + field_70131_O, z + w);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.field_70142_S = x;
        this.field_70167_r = this.field_70137_T = y;
        this.field_70166_s = this.field_70136_U = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
    }

    /**
     * Unlike Minecraft, field_70129_M is not added to y before the position is set.
     */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) { this.func_70080_a(x, y, z, yaw, pitch); }

    public void func_70071_h_() { this.func_70030_z(); }

    /**
     * Omits Minecraft's fire, water, lava and portal handling, so only the previous values, the
     * tick count and the void check run.
     */
    public void func_70030_z() {
        this.field_70169_q = this.field_70142_S = this.field_70165_t;
        this.field_70167_r = this.field_70137_T = this.field_70163_u;
        this.field_70166_s = this.field_70136_U = this.field_70161_v;
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.field_70173_aa++;
        if (this.field_70163_u < -64.0D) this.func_70106_y();
    }

    /**
     * Unlike Minecraft, there is no step-up, sneak-edge or web handling, and collided blocks are
     * not notified.
     */
    public void func_70091_d(double dx, double dy, double dz) {
        if (this.field_70145_X) {
            this.func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
            return;
        }
        double wantX = dx, wantY = dy, wantZ = dz;
        List boxes = this.field_70170_p.func_72945_a(this, this.field_70121_D.func_72321_a(dx, dy, dz));
        AxisAlignedBB box = this.field_70121_D.func_72329_c();
        for (Object o : boxes) dy = ((AxisAlignedBB) o).func_72323_b(box, dy);
        box = box.func_72317_d(0, dy, 0);
        for (Object o : boxes) dx = ((AxisAlignedBB) o).func_72316_a(box, dx);
        box = box.func_72317_d(dx, 0, 0);
        for (Object o : boxes) dz = ((AxisAlignedBB) o).func_72322_c(box, dz);
        box = box.func_72317_d(0, 0, dz);
        this.field_70121_D = box;
        this.field_70165_t = (box.field_72340_a + box.field_72336_d) / 2.0D;
        this.field_70163_u = box.field_72338_b + this.field_70129_M;
        this.field_70161_v = (box.field_72339_c + box.field_72334_f) / 2.0D;
        this.field_70123_F = wantX != dx || wantZ != dz;
        this.field_70122_E = wantY != dy && wantY < 0.0D;
        if (wantX != dx) this.field_70159_w = 0.0D;
        if (wantY != dy) this.field_70181_x = 0.0D;
        if (wantZ != dz) this.field_70179_y = 0.0D;
        if (this.field_70122_E) {
            // Resets without calling the fall handler, so landing deals no fall damage, unlike
            // Minecraft.
            this.field_70143_R = 0.0F;
        } else if (dy < 0.0D) {
            this.field_70143_R -= dy;
        }
    }

    public void func_70106_y() { this.field_70128_L = true; }

    public boolean func_70089_S() { return !this.field_70128_L; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public boolean func_70067_L() { return false; }

    public boolean func_70104_M() { return false; }

    public AxisAlignedBB func_70046_E() { return null; }

    public AxisAlignedBB func_70114_g(Entity other) { return null; }

    public boolean func_130002_c(EntityPlayer player) { return false; }

    public void func_70100_b_(EntityPlayer player) {
    }

    protected boolean func_70083_f(int flag) { return (this.field_70180_af.func_75683_a(0) & 1 << flag) != 0; }

    protected void func_70052_a(int flag, boolean on) {
        byte b = this.field_70180_af.func_75683_a(0);
        this.field_70180_af.func_75692_b(0, (byte) (on ? b | 1 << flag : b & ~(1 << flag)));
    }

    public boolean func_70093_af() { return this.func_70083_f(1); }

    public void func_70095_a(boolean sneaking) { this.func_70052_a(1, sneaking); }

    public float func_70047_e() { return this.field_70131_O * 0.85F; }

    public double func_70042_X() { return this.field_70131_O * 0.75D; }

    public double func_70033_W() { return this.field_70129_M; }

    public boolean func_70115_ae() { return this.field_70154_o != null; }

    public void func_70078_a(Entity mount) {
        if (mount == null) {
            if (this.field_70154_o != null) {
                Entity old = this.field_70154_o;
                this.func_70080_a(old.field_70165_t, old.field_70121_D.field_72338_b + old.field_70131_O, old.field_70161_v,
                        this.field_70177_z, this.field_70125_A);
                old.field_70153_n = null;
            }
            this.field_70154_o = null;
            return;
        }
        if (this.field_70154_o != null) this.field_70154_o.field_70153_n = null;
        if (mount.field_70153_n != null) mount.field_70153_n.field_70154_o = null;
        this.field_70154_o = mount;
        mount.field_70153_n = this;
    }

    public void func_70043_V() {
        if (this.field_70153_n != null) {
            this.field_70153_n.func_70107_b(field_70165_t, field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), field_70161_v);
        }
    }

    public void func_70098_U() {
        if (this.field_70154_o.field_70128_L) {
            this.field_70154_o = null;
            return;
        }
        this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
        this.func_70071_h_();
        if (this.field_70154_o != null) this.field_70154_o.func_70043_V();
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70068_e(Entity other) { return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v); }

    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack == null || stack.field_77994_a == 0) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        item.field_145804_b = 10;
        this.field_70170_p.func_72838_d(item);
        return item;
    }

    /**
     * Returns the raw entity id, unlike Minecraft, which translates entity.<id>.name.
     */
    public String func_70005_c_() {
        String id = EntityList.func_75621_b(this);
        return id == null ? "generic" : id;
    }

    /**
     * Writes fewer keys than Minecraft, with no Fire, Air, Invulnerable or PortalCooldown.
     */
    public void func_70109_d(NBTTagCompound tag) {
        tag.func_74782_a("Pos", doubles(field_70165_t, field_70163_u, field_70161_v));
        tag.func_74782_a("Motion", doubles(field_70159_w, field_70181_x, field_70179_y));
        NBTTagList rotation = new NBTTagList();
        rotation.func_74742_a(new NBTTagFloat(field_70177_z));
        rotation.func_74742_a(new NBTTagFloat(field_70125_A));
        tag.func_74782_a("Rotation", rotation);
        tag.func_74776_a("FallDistance", field_70143_R);
        tag.func_74757_a("OnGround", field_70122_E);
        tag.func_74768_a("Dimension", field_71093_bK);
        tag.func_74772_a("UUIDMost", field_96093_i.getMostSignificantBits());
        tag.func_74772_a("UUIDLeast", field_96093_i.getLeastSignificantBits());
        this.func_70014_b(tag);
    }

    public void func_70020_e(NBTTagCompound tag) {
        NBTTagList pos = tag.func_150295_c("Pos", 6), motion = tag.func_150295_c("Motion", 6), rotation = tag.func_150295_c("Rotation", 5);
        // No bounds check here, unlike Minecraft, which zeroes any motion component above 10 in
        // size.
        if (motion.func_74745_c() == 3) {
            field_70159_w = motion.func_150309_d(0);
            field_70181_x = motion.func_150309_d(1);
            field_70179_y = motion.func_150309_d(2);
        }
        if (pos.func_74745_c() == 3) {
            float yaw = rotation.func_74745_c() == 2 ? rotation.func_150308_e(0) : 0, pitch = rotation.func_74745_c() == 2 ? rotation.func_150308_e(1) : 0;
            this.func_70080_a(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2), yaw, pitch);
        }
        field_70143_R = tag.func_74760_g("FallDistance");
        field_70122_E = tag.func_74767_n("OnGround");
        if (tag.func_74764_b("Dimension")) field_71093_bK = tag.func_74762_e("Dimension");
        if (tag.func_74764_b("UUIDMost")) field_96093_i = new UUID(tag.func_74763_f("UUIDMost"), tag.func_74763_f("UUIDLeast"));
        this.func_70037_a(tag);
    }

    private static NBTTagList doubles(double... values) {
        NBTTagList list = new NBTTagList();
        for (double v : values) list.func_74742_a(new NBTTagDouble(v));
        return list;
    }
}
