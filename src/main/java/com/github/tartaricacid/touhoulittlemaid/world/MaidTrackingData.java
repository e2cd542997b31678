/*
 * Keeps one saved record per maid or tombstone UUID, holding owner, name, dimension, position, a
 * tomb flag and an update time. The static track and forget methods take an entity, fetch the
 * shared instance through get, and then store a fresh snapshot or drop the record. owned and
 * hasLiving answer queries from the same map. The map is written out as an NBT list and rebuilt
 * from one, and each put or successful remove calls func_76185_a.
 */
package com.github.tartaricacid.touhoulittlemaid.world;

import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityTombstone;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.util.Constants;

public final class MaidTrackingData extends WorldSavedData {
    private static final String KEY = "touhou_little_maid_tracking";
    /**
     * Insertion-ordered by UUID; putting an existing key replaces its Entry but keeps its original
     * position, so owned lists records in first-tracked order.
     */
    private final Map<UUID, Entry> entries = new LinkedHashMap<>();

    public MaidTrackingData() {
        super(KEY);
    }

    public MaidTrackingData(String key) {
        super(key);
    }

    /**
     * Returns null when the world is null, when its field_72995_K flag is set, or when the chosen
     * world's field_72988_C is null, so callers must null-check. Data is looked up on dimension
     * 0's world, so every dimension shares one instance; the given world is used only when
     * dimension 0 isn't loaded.
     */
    public static MaidTrackingData get(World world) {
        if (world == null || world.field_72995_K) {
            return null;
        }
        World overworld = DimensionManager.getWorld(0);
        if (overworld == null) {
            overworld = world;
        }
        if (overworld.field_72988_C == null) {
            return null;
        }
        MaidTrackingData data = (MaidTrackingData) overworld.field_72988_C.func_75742_a(MaidTrackingData.class, KEY);
        // Nothing is saved under KEY yet, so a fresh instance is created and stored there, and
        // later calls find this same object.
        if (data == null) {
            data = new MaidTrackingData();
            overworld.field_72988_C.func_75745_a(KEY, data);
        }
        return data;
    }

    public static void track(Entity entity) {
        MaidTrackingData data = get(entity.field_70170_p);
        if (data == null) {
            return;
        }
        // Entities flagged by field_70128_L, and maids failing func_70089_S, lose their record
        // rather than keeping a stale one.
        if (entity.field_70128_L || (entity instanceof EntityMaid && !entity.func_70089_S())) {
            data.remove(entity.func_110124_au(), entity.field_71093_bK);
            return;
        }
        boolean tomb;
        String owner;
        String name;
        if (entity instanceof EntityTombstone) {
            tomb = true;
            owner = ((EntityTombstone) entity).getOwnerId();
            name = ((EntityTombstone) entity).getMaidName();
        } else if (entity instanceof EntityMaid) {
            tomb = false;
            owner = ((EntityMaid) entity).getOwnerId();
            name = entity.func_70005_c_();
        } else {
            return;
        }
        // Records are kept only for owned entities, so an empty owner id removes any earlier
        // record for this UUID.
        if (owner.isEmpty()) {
            data.remove(entity.func_110124_au(), entity.field_71093_bK);
            return;
        }
        data.put(entity.func_110124_au(), owner, name, entity.field_71093_bK, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, tomb, System.currentTimeMillis());
    }

    public static void forget(Entity entity) {
        MaidTrackingData data = get(entity.field_70170_p);
        if (data != null) {
            data.remove(entity.func_110124_au(), entity.field_71093_bK);
        }
    }

    public void put(UUID id, String owner, String name, int dimension, double x, double y, double z, boolean tomb, long updated) {
        entries.put(id, new Entry(id, owner, name, dimension, x, y, z, tomb, updated));
        func_76185_a();
    }

    /**
     * Removes only when the stored dimension matches. A call carrying another dimension leaves the
     * record alone, so it can't erase a record that was since updated from a different dimension.
     */
    public void remove(UUID id, int dimension) {
        Entry old = entries.get(id);
        if (old != null && old.dimension == dimension) {
            entries.remove(id);
            func_76185_a();
        }
    }

    public boolean hasLiving(UUID id) {
        Entry entry = entries.get(id);
        // Tombstone records count as not living, as do unknown UUIDs.
        return entry != null && !entry.tomb;
    }

    /**
     * Returns a new list on each call, with exact owner matches filtered to either tombstones or
     * living maids. An owner with no records gives an empty list.
     */
    public List<Entry> owned(String owner, boolean tomb) {
        List<Entry> result = new ArrayList<>();
        for (Entry entry : entries.values()) {
            if (entry.tomb == tomb && entry.owner.equals(owner)) {
                result.add(entry);
            }
        }
        return result;
    }

    @Override
    public void func_76187_b(NBTTagCompound compound) {
        // Each entry becomes one compound in the Entries list, with the UUID stored as a string
        // and read back with UUID.fromString.
        NBTTagList list = new NBTTagList();
        for (Entry entry : entries.values()) {
            NBTTagCompound item = new NBTTagCompound();
            item.func_74778_a("UUID", entry.id.toString());
            item.func_74778_a("Owner", entry.owner);
            item.func_74778_a("Name", entry.name);
            item.func_74768_a("Dimension", entry.dimension);
            item.func_74780_a("X", entry.x);
            item.func_74780_a("Y", entry.y);
            item.func_74780_a("Z", entry.z);
            item.func_74757_a("Tomb", entry.tomb);
            item.func_74772_a("Updated", entry.updated);
            list.func_74742_a(item);
        }
        compound.func_74782_a("Entries", list);
    }

    @Override
    public void func_76184_a(NBTTagCompound compound) {
        // Cleared first, so loading replaces the map's contents instead of merging into them.
        entries.clear();
        NBTTagList list = compound.func_150295_c("Entries", Constants.NBT.TAG_COMPOUND);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound item = list.func_150305_b(i);
            try {
                UUID id = UUID.fromString(item.func_74779_i("UUID"));
                double x = item.func_74769_h("X");
                double y = item.func_74769_h("Y");
                double z = item.func_74769_h("Z");
                // Entries with an empty owner or non-finite coordinates are dropped, matching the
                // rule in track that only owned entities are stored.
                if (!item.func_74779_i("Owner").isEmpty() && Double.isFinite(x) && Double.isFinite(y) && Double.isFinite(z)) {
                    entries.put(id, new Entry(id, item.func_74779_i("Owner"), item.func_74779_i("Name"), item.func_74762_e("Dimension"), x, y, z, item.func_74767_n("Tomb"), item.func_74763_f("Updated")));
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * Immutable snapshot of one entity at its last tracking call; updates replace the whole Entry.
     */
    public static final class Entry {
        public final UUID id;
        public final String owner;
        public final String name;
        public final int dimension;
        public final double x;
        public final double y;
        public final double z;
        public final boolean tomb;
        public final long updated;

        Entry(UUID id, String owner, String name, int dimension, double x, double y, double z, boolean tomb, long updated) {
            this.id = id;
            this.owner = owner;
            this.name = name;
            this.dimension = dimension;
            this.x = x;
            this.y = y;
            this.z = z;
            this.tomb = tomb;
            this.updated = updated;
        }
    }
}
