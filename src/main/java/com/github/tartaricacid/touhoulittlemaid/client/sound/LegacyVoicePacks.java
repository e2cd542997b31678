/*
 * Finds and plays maid voice sounds from resource domains. resolve checks the event name and a
 * per-domain cache, then asks select. select tries the event, then an alias, then the
 * touhou_little_maid domain. load scans numbered .ogg files, builds a sound pool and adds it to
 * the SoundHandler's registry by reflection. play looks up an entity by id and plays the resolved
 * sound at its position. A resource reload clears the cache, so lookups are redone against the new
 * resources.
 */
package com.github.tartaricacid.touhoulittlemaid.client.sound;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISoundEventAccessor;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.client.audio.SoundEventAccessorComposite;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.audio.SoundPoolEntry;
import net.minecraft.client.audio.SoundRegistry;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Resolves maid voice sounds from maid_sound.json packs. */
public final class LegacyVoicePacks implements IResourceManagerReloadListener {
    public static final LegacyVoicePacks INSTANCE = new LegacyVoicePacks();
    /**
     * Keyed by "domain:event". Null results are stored as well, and containsKey finds them, so a
     * failed lookup is not repeated until the next reload.
     */
    private final Map<String, ResourceLocation> cache = new HashMap<>();

    public static String domain(String id) {
        if (id == null || id.isEmpty()) return "touhou_little_maid";
        // The domain is the text before the first colon, or the whole id if it has none:
        // "mypack:foo" gives "mypack". Any character outside lowercase letters, digits, '_', '.'
        // and '-' falls back to the default domain.
        String d = id.split(":", 2)[0];
        return d.matches("[a-z0-9_.-]+") ? d : "touhou_little_maid";
    }

    public List<String> packs() {
        List<String> result = new ArrayList<>();
        IResourceManager rm = Minecraft.func_71410_x().func_110442_L();
        // Loops over a copy of the domain set. A domain is listed only if its maid_sound.json
        // opens, and any failure silently leaves it out. The result is sorted alphabetically.
        for (String d : new ArrayList<>(rm.func_135055_a()))
            try (InputStream ignored =
                     rm.func_110536_a(new ResourceLocation(d, "maid_sound.json")).func_110527_b()) {
                result.add(d);
            } catch (Exception ignored) { }
        Collections.sort(result);
        return result;
    }

    public ResourceLocation resolve(String pack, String event) {
        // Only "maid." plus two dot-separated segments of lowercase letters and underscores is
        // accepted, such as maid.ai.hurt. Anything else returns null and is not cached.
        if (event == null || !event.matches("maid\\.[a-z_]+\\.[a-z_]+")) return null;
        String d = domain(pack);
        String key = d + ":" + event;
        if (cache.containsKey(key)) return cache.get(key);
        ResourceLocation sound = select(d, event, new Lookup() {
            @Override
            public ResourceLocation get(String domain, String event) {
                return load(domain, event);
            }
        });
        cache.put(key, sound);
        return sound;
    }

    public static ResourceLocation select(String pack, String event, Lookup lookup) {
        String d = domain(pack);
        ResourceLocation sound = lookup.get(d, event);
        // maid.ai.hurt_fire maps to maid.ai.hurt, maid.mode.sword_attack to maid.mode.attack and
        // maid.mode.farm to maid.mode.idle. Other events map to themselves, so no second lookup is
        // made for them.
        String alias = event.equals("maid.ai.hurt_fire") ? "maid.ai.hurt"
                : (event.startsWith("maid.mode.") ? (event.contains("attack") ? "maid.mode.attack" : "maid.mode.idle") : event);
        if (sound == null && !alias.equals(event)) sound = lookup.get(d, alias);
        // The recursion ends because on the second call the domain is already the default. For
        // pack "mypack" and maid.mode.farm, the order is mypack farm, then mypack idle, then the
        // default domain's farm and idle.
        if (sound == null && !d.equals("touhou_little_maid")) sound = select("touhou_little_maid", event, lookup);
        return sound;
    }

    private ResourceLocation load(String domain, String event) {
        Minecraft mc = Minecraft.func_71410_x();
        return load(mc.func_110442_L(), mc.func_147118_V(), domain, event);
    }

    public static ResourceLocation load(IResourceManager resources, SoundHandler handler, String domain, String event) {
        ResourceLocation vanilla = new ResourceLocation(domain, event);
        // The pool is registered under a tlm_voice/ prefix, which keeps it apart from any sound
        // registered under the plain event name.
        ResourceLocation key = new ResourceLocation(domain, "tlm_voice/" + event);
        SoundEventAccessorComposite pool = new SoundEventAccessorComposite(key, 1.0, 1.0, SoundCategory.ANIMALS);
        String path = "sounds/" + event.replace('.', '/');
        int count = 0;
        // maid.ai.hurt probes sounds/maid/ai/hurt.ogg, then hurt0.ogg up to hurt128.ogg. A gap in
        // the numbering does not stop the scan, and each file that opens adds one entry whose
        // func_148721_a returns 1.
        for (int i = -1; i <= 128; i++) {
            final ResourceLocation file = new ResourceLocation(domain,
                    path + (i < 0 ? "" : Integer.toString(i)) + ".ogg");
            try (InputStream ignored = resources.func_110536_a(file).func_110527_b()) {
                pool.func_148727_a(new ISoundEventAccessor() {
                    public int func_148721_a() { return 1; }
                    @Override
                    public SoundPoolEntry func_148720_g() {
                        return new SoundPoolEntry(file, 1.0, 1.0, false);
                    }
                });
                count++;
            } catch (IOException ignored) { }
        }
        // With no files, the plain-named sound is used only for a non-default domain, and only if
        // the handler already has it with func_148721_a above 0.
        if (count == 0) {
            SoundEventAccessorComposite existing = handler.func_147680_a(vanilla);
            return !domain.equals("touhou_little_maid") && existing != null && existing.func_148721_a() > 0 ? vanilla : null;
        }
        try {
            // The registry field is looked up by either of its names. On failure the error is
            // logged and null is returned, which resolve then caches until the next reload.
            Field f = ReflectionHelper.findField(SoundHandler.class,
                    "sndRegistry", "field_147697_e");
            ((SoundRegistry) f.get(handler)).func_148762_a(pool);
            return key;
        } catch (Exception failure) {
            TouhouLittleMaid.LOGGER.error("Cannot register maid voice pack", failure);
            return null;
        }
    }

    public void play(int id, String pack, String event, float pitch) {
        Minecraft mc = Minecraft.func_71410_x();
        // Nothing plays if there is no world, the id is not an EntityMaid, or nothing resolves.
        // Volume is fixed at 0.9 and the pitch is the caller's.
        Entity e = mc.field_71441_e == null ? null : mc.field_71441_e.func_73045_a(id);
        if (!(e instanceof EntityMaid)) return;
        ResourceLocation sound = resolve(pack, event);
        if (sound != null)
            mc.func_147118_V().func_147682_a(new PositionedSoundRecord(sound,
                    0.9F, pitch, (float) e.field_70165_t, (float) e.field_70163_u, (float) e.field_70161_v));
    }

    /**
     * Clears resolved sounds so the next resolve call rescans the reloaded resources.
     */
    public void func_110549_a(IResourceManager manager) { cache.clear(); }

    public interface Lookup {
        ResourceLocation get(String domain, String event);
    }
}
