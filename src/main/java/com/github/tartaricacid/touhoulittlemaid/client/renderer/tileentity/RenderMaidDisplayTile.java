/*
 * Draws an entity described by an NBT compound at a tile entity's position, keeping one built
 * entity per tile so it is rebuilt only when the compound's text changes. render looks in CACHE,
 * builds and caches a new entity on a miss, sets six fields to zero, then draws it inside a pushed
 * GL matrix and attribute stack with a translation, a facing rotation and a scale.
 */
package com.github.tartaricacid.touhoulittlemaid.client.renderer.tileentity;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

final class RenderMaidDisplayTile {
    /**
     * Keys are held weakly, so entries go away with their tile. Values are WeakReferences, so a
     * cleared reference counts as a miss and the entity is simply rebuilt.
     */
    private static final Map<TileEntity, WeakReference<CachedMaid>> CACHE = new WeakHashMap<>();

    private RenderMaidDisplayTile() {
    }

    static void render(TileEntity tile, NBTTagCompound data, double x, double y, double z, int facing, float scale) {
        if (tile.func_145831_w() == null || data == null || data.func_82582_d()) {
            return;
        }
        // The compound's full string form is the change check: any tag edit changes it and forces
        // a rebuild, while an identical compound reuses the cached entity.
        String fingerprint = data.toString();
        WeakReference<CachedMaid> reference = CACHE.get(tile);
        CachedMaid cached = reference == null ? null : reference.get();
        if (cached == null || !cached.fingerprint.equals(fingerprint)) {
            String id = data.func_74779_i("id");
            EntityLivingBase maid;
            // An empty id or either maid spelling builds an EntityMaid directly. Any other id goes
            // through EntityList, and nothing is drawn unless that yields an EntityLivingBase.
            if (id.isEmpty() || id.equals("touhou_little_maid:maid") || id.equals("touhou_little_maid.maid")) {
                maid = new EntityMaid(tile.func_145831_w());
            } else {
                Entity entity = EntityList.func_75620_a(id, tile.func_145831_w());
                if (!(entity instanceof EntityLivingBase)) {
                    return;
                }
                maid = (EntityLivingBase) entity;
            }
            try {
                // If loading throws, this frame is skipped and nothing is cached, so the next call
                // tries to build the entity again.
                maid.func_70020_e((NBTTagCompound) data.func_74737_b());
            } catch (Exception ignored) {
                return;
            }
            maid.field_70173_aa = 0;
            cached = new CachedMaid(fingerprint, maid);
            CACHE.put(tile, new WeakReference<>(cached));
        }
        EntityLivingBase maid = cached.maid;
        // These fields are zeroed on every call, not only after a rebuild, so values left by
        // loading or earlier frames are overwritten before drawing.
        maid.field_70177_z = 0;
        maid.field_70126_B = 0;
        maid.field_70761_aq = 0;
        maid.field_70760_ar = 0;
        maid.field_70759_as = 0;
        maid.field_70758_at = 0;
        // Both pops sit in finally, so state changed by the entity renderer, or left by an
        // exception, does not leak into later rendering.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushMatrix();
        try {
            // The half-block offset moves the origin to the block's centre before rotating, so the
            // Y rotation and the scale both act around that centre.
            GL11.glTranslated(x + .5, y, z + .5);
            GL11.glRotatef(rotation(facing), 0, 1, 0);
            GL11.glScalef(scale, scale, scale);
            RenderManager.field_78727_a.func_147940_a(maid, 0, 0, 0, 0, 0);
        } finally {
            GL11.glPopMatrix();
            GL11.glPopAttrib();
        }
    }

    /**
     * Only the low two bits count: facing 5 gives 270 degrees, and -1 gives 90.
     */
    private static float rotation(int facing) {
        // Masking with 3 maps any int into 0..3. For example, facing 2 gives 180 degrees, and 4 or
        // 0 give 0 degrees.
        int quarter = facing & 3;
        return quarter == 1 ? 270 : quarter == 2 ? 180 : quarter == 3 ? 90 : 0;
    }

    /**
     * Pairs the fingerprint with the entity built from it, so one lookup both tests staleness and
     * returns the entity.
     */
    private static final class CachedMaid {
        final String fingerprint;
        final EntityLivingBase maid;

        CachedMaid(String fingerprint, EntityLivingBase maid) {
            this.fingerprint = fingerprint;
            this.maid = maid;
        }
    }
}
