// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.network.Packet;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.storage.MapStorage;

/**
 * An in-memory world with no chunks, lighting, weather or saving: blocks, metadata and tile
 * entities sit in maps keyed by packed coordinates, and unset positions read as air.
 */
public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    public MapStorage field_72988_C = new MapStorage();
    public List field_73010_i = new ArrayList();
    public List field_72996_f = new ArrayList();
    public List field_147482_g = new ArrayList();
    public boolean captureBlockSnapshots, restoringBlockSnapshots;
    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
    private final Map<Integer, Entity> entitiesById = new HashMap<Integer, Entity>();
    private long totalTime, worldTime;

    public World(int dimension, boolean isRemote) {
        this.field_72995_K = isRemote;
        this.field_73011_w = new WorldProvider();
        this.field_73011_w.field_76574_g = dimension;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
    }

    @Override
    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    @Override
    public int func_72805_g(int x, int y, int z) {
        Integer meta = metadata.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    @Override
    public boolean func_147437_c(int x, int y, int z) { return this.func_147439_a(x, y, z) == Blocks.field_150350_a; }

    /**
     * Reports any height from 0 to 255 as present, at any x and z, where the game also needs the
     * chunk to be loaded.
     */
    public boolean func_72899_e(int x, int y, int z) { return y >= 0 && y < 256; }

    public int func_72800_K() { return 256; }

    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        if (y < 0 || y >= 256) return false;
        Block old = this.func_147439_a(x, y, z);
        int oldMeta = this.func_72805_g(x, y, z);
        if (old == block && oldMeta == meta) return false;
        long k = key(x, y, z);
        if (block == Blocks.field_150350_a) {
            blocks.remove(k);
            metadata.remove(k);
        } else {
            blocks.put(k, block);
            metadata.put(k, meta);
        }
        if (!this.field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
        if (tileEntities.containsKey(k)) this.func_147475_p(x, y, z);
        if (this.func_147439_a(x, y, z) != block) return false;
        if (block.hasTileEntity(meta)) {
            TileEntity tile = block.createTileEntity(this, meta);
            if (tile != null) this.func_147455_a(x, y, z, tile);
        }
        if (!this.field_72995_K) block.func_149726_b(this, x, y, z);
        this.markAndNotify(x, y, z, old, flags);
        return true;
    }

    private void markAndNotify(int x, int y, int z, Block block, int flags) {
        if (this.field_72995_K) return;
        if ((flags & 2) != 0) this.func_147471_g(x, y, z);
        if ((flags & 1) != 0) this.func_147459_d(x, y, z, block);
    }

    public boolean func_147449_b(int x, int y, int z, Block block) { return this.func_147465_d(x, y, z, block, 0, 3); }

    public boolean func_147468_f(int x, int y, int z) { return this.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3); }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        Block block = this.func_147439_a(x, y, z);
        if (y < 0 || y >= 256 || block == Blocks.field_150350_a || this.func_72805_g(x, y, z) == meta) return false;
        metadata.put(key(x, y, z), meta);
        TileEntity tile = tileEntities.get(key(x, y, z));
        if (tile != null) tile.field_145847_g = meta;
        this.markAndNotify(x, y, z, block, flags);
        return true;
    }

    public boolean func_147480_a(int x, int y, int z, boolean drop) {
        Block block = this.func_147439_a(x, y, z);
        if (block == Blocks.field_150350_a) return false;
        if (drop) block.func_149697_b(this, x, y, z, this.func_72805_g(x, y, z), 0);
        return this.func_147468_f(x, y, z);
    }

    public boolean func_72962_a(EntityPlayer player, int x, int y, int z) { return true; }

    public void func_147459_d(int x, int y, int z, Block changed) {
        int[][] sides = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        for (int[] s : sides) {
            if (!this.field_72995_K) this.func_147439_a(x + s[0], y + s[1], z + s[2]).func_149695_a(this, x + s[0], y + s[1], z + s[2], changed);
        }
    }

    /**
     * Sends only the tile entity's description packet, straight to every listed player; the game
     * instead marks the block so chunk watchers get the block change too.
     */
    public void func_147471_g(int x, int y, int z) {
        TileEntity tile = tileEntities.get(key(x, y, z));
        if (this.field_72995_K || tile == null) return;
        Packet packet = tile.func_145844_m();
        if (packet == null) return;
        for (Object player : new ArrayList(field_73010_i)) {
            if (player instanceof EntityPlayerMP && ((EntityPlayerMP) player).field_71135_a != null) {
                ((EntityPlayerMP) player).field_71135_a.func_147359_a(packet);
            }
        }
    }

    @Override
    public TileEntity func_147438_o(int x, int y, int z) { return tileEntities.get(key(x, y, z)); }

    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        if (tile == null) return;
        this.func_147475_p(x, y, z);
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tile.field_145847_g = this.func_72805_g(x, y, z);
        tile.func_145829_t();
        tileEntities.put(key(x, y, z), tile);
        field_147482_g.add(tile);
    }

    public void func_147475_p(int x, int y, int z) {
        TileEntity tile = tileEntities.remove(key(x, y, z));
        if (tile != null) {
            tile.func_145843_s();
            field_147482_g.remove(tile);
        }
    }

    /**
     * Tests opaque material and a full cube only, whereas Forge asks the block whether its top
     * side is solid.
     */
    public static boolean func_147466_a(IBlockAccess world, int x, int y, int z) {
        Block block = world.func_147439_a(x, y, z);
        return block.func_149688_o().func_76218_k() && block.func_149686_d();
    }

    public List func_72945_a(Entity entity, AxisAlignedBB box) {
        List boxes = new ArrayList();
        for (int x = MathHelper.func_76128_c(box.field_72340_a); x < MathHelper.func_76128_c(box.field_72336_d + 1); x++)
            for (int z = MathHelper.func_76128_c(box.field_72339_c); z < MathHelper.func_76128_c(box.field_72334_f + 1); z++)
                for (int y = MathHelper.func_76128_c(box.field_72338_b) - 1; y < MathHelper.func_76128_c(box.field_72337_e + 1); y++) {
                    Block block = this.func_147439_a(x, y, z);
                    if (block != Blocks.field_150350_a) block.func_149743_a(this, x, y, z, box, boxes, entity);
                }
        for (Object o : this.func_72839_b(entity, box.func_72314_b(0.25D, 0.25D, 0.25D))) {
            AxisAlignedBB other = ((Entity) o).func_70046_E();
            if (other != null && other.func_72326_a(box)) boxes.add(other);
            other = entity.func_70114_g((Entity) o);
            if (other != null && other.func_72326_a(box)) boxes.add(other);
        }
        return boxes;
    }

    public boolean func_72953_d(AxisAlignedBB box) {
        for (int x = MathHelper.func_76128_c(box.field_72340_a); x < MathHelper.func_76128_c(box.field_72336_d + 1); x++)
            for (int y = MathHelper.func_76128_c(box.field_72338_b); y < MathHelper.func_76128_c(box.field_72337_e + 1); y++)
                for (int z = MathHelper.func_76128_c(box.field_72339_c); z < MathHelper.func_76128_c(box.field_72334_f + 1); z++)
                    if (this.func_147439_a(x, y, z).func_149688_o().func_76224_d()) return true;
        return false;
    }

    public boolean func_72855_b(AxisAlignedBB box) {
        for (Object o : field_72996_f) {
            Entity e = (Entity) o;
            if (!e.field_70128_L && e.field_70156_m && e.field_70121_D.func_72326_a(box)) return false;
        }
        return true;
    }

    /**
     * Samples the segment every 0.05 blocks instead of stepping through each block it crosses, so
     * a ray that only clips a corner can miss that block.
     */
    public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to) {
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.05D);
        long last = Long.MIN_VALUE;
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            int x = MathHelper.func_76128_c(from.field_72450_a + dx * t), y = MathHelper.func_76128_c(from.field_72448_b + dy * t), z = MathHelper.func_76128_c(from.field_72449_c + dz * t);
            if (key(x, y, z) == last) continue;
            last = key(x, y, z);
            AxisAlignedBB box = this.func_147439_a(x, y, z).func_149668_a(this, x, y, z);
            if (box == null) continue;
            double enter = 0.0D, exit = 1.0D;
            int side = -1;
            double[] o = {from.field_72450_a, from.field_72448_b, from.field_72449_c}, d = {dx, dy, dz};
            double[] min = {box.field_72340_a, box.field_72338_b, box.field_72339_c}, max = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
            for (int a = 0; a < 3 && enter <= exit; a++) {
                if (Math.abs(d[a]) < 1.0E-9D) {
                    if (o[a] < min[a] || o[a] > max[a]) enter = 2.0D;
                    continue;
                }
                double t1 = (min[a] - o[a]) / d[a], t2 = (max[a] - o[a]) / d[a];
                if (Math.min(t1, t2) > enter) {
                    enter = Math.min(t1, t2);
                    side = a == 1 ? (d[a] > 0 ? 0 : 1) : a == 2 ? (d[a] > 0 ? 2 : 3) : (d[a] > 0 ? 4 : 5);
                }
                exit = Math.min(exit, Math.max(t1, t2));
            }
            if (enter <= exit) {
                return new MovingObjectPosition(x, y, z, side, Vec3.func_72443_a(o[0] + d[0] * enter, o[1] + d[1] * enter, o[2] + d[2] * enter));
            }
        }
        return null;
    }

    /**
     * Sounds, world effects and entity status updates are dropped here; the game plays or sends
     * them.
     */
    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
    }

    public void func_72926_e(int type, int x, int y, int z, int data) {
    }

    public void func_72960_a(Entity entity, byte state) {
    }

    /**
     * Always accepts the entity and fires no join event, unlike the game, which can refuse it.
     */
    public boolean func_72838_d(Entity entity) {
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity)) field_73010_i.add(entity);
        if (!field_72996_f.contains(entity)) field_72996_f.add(entity);
        entitiesById.put(entity.func_145782_y(), entity);
        return true;
    }

    public void func_72900_e(Entity entity) {
        if (entity.field_70153_n != null) entity.field_70153_n.func_70078_a(null);
        if (entity.field_70154_o != null) entity.func_70078_a(null);
        entity.func_70106_y();
        if (entity instanceof EntityPlayer) {
            field_73010_i.remove(entity);
            field_72996_f.remove(entity);
            entitiesById.remove(entity.func_145782_y());
        }
    }

    public Entity func_73045_a(int id) { return entitiesById.get(id); }

    public EntityPlayer func_152378_a(UUID id) {
        for (Object o : field_73010_i) if (((EntityPlayer) o).func_110124_au().equals(id)) return (EntityPlayer) o;
        return null;
    }

    public EntityPlayer func_72890_a(Entity entity, double distance) {
        EntityPlayer best = null;
        for (Object o : field_73010_i) {
            EntityPlayer p = (EntityPlayer) o;
            double sq = p.func_70068_e(entity);
            if ((distance < 0.0D || sq < distance * distance) && (best == null || sq < best.func_70068_e(entity))) best = p;
        }
        return best;
    }

    public List func_72872_a(Class type, AxisAlignedBB box) {
        List found = new ArrayList();
        for (Object o : field_72996_f) {
            Entity e = (Entity) o;
            if (type.isInstance(e) && e.field_70121_D.func_72326_a(box)) found.add(e);
        }
        return found;
    }

    public List func_72839_b(Entity except, AxisAlignedBB box) {
        List found = new ArrayList();
        for (Object o : field_72996_f) if (o != except && ((Entity) o).field_70121_D.func_72326_a(box)) found.add(o);
        return found;
    }

    public long func_82737_E() { return totalTime; }

    public long func_72820_D() { return worldTime; }

    public void func_72877_b(long time) { this.worldTime = time; }

    /**
     * Advances both clocks and runs all entities and tile entities in one call; the game does time
     * and these updates in separate calls.
     */
    public void func_72835_b() {
        totalTime++;
        worldTime++;
        for (Object o : new ArrayList(field_72996_f)) {
            Entity e = (Entity) o;
            if (e.field_70154_o != null && (e.field_70154_o.field_70128_L || e.field_70154_o.field_70153_n != e)) {
                e.field_70154_o.field_70153_n = null;
                e.field_70154_o = null;
            }
            if (!e.field_70128_L) {
                if (e.field_70154_o != null) e.func_70098_U();
                else e.func_70071_h_();
            }
            if (e.field_70128_L) {
                field_72996_f.remove(e);
                field_73010_i.remove(e);
                entitiesById.remove(e.func_145782_y());
            }
        }
        for (Object o : new ArrayList(field_147482_g)) {
            TileEntity tile = (TileEntity) o;
            if (!tile.func_145837_r() && tile.func_145830_o()) tile.func_145845_h();
        }
    }
}
