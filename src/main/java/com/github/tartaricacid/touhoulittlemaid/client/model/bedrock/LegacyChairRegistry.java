/*
 * Collects chair models from each resource domain's maid_chair.json and turns an id into a loaded
 * model with its metadata. func_110549_a rebuilds entries on every resource reload: a built-in
 * cushion first, then domains in sorted order, so a later domain's entry with an existing id
 * replaces the earlier one. entries and resolve call ensure first, loading from the game's manager
 * if no reload has run. resolve loads texture and model lazily and caches the outcome per
 * requested id until the next reload.
 */
package com.github.tartaricacid.touhoulittlemaid.client.model.bedrock;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.ResourceLocation;

public final class LegacyChairRegistry implements IResourceManagerReloadListener {

    public static final LegacyChairRegistry INSTANCE = new LegacyChairRegistry();
    public static final String DEFAULT = "touhou_little_maid:cushion";

    /**
     * Insertion-ordered, so the default lists first; replacing an id keeps its first position.
     */
    private final Map<String, Entry> entries = new LinkedHashMap<>();
    /**
     * Holds null results too, so a failed id is not retried before the next reload.
     */
    private final Map<String, Resolved> cache = new HashMap<>();
    private IResourceManager resources;

    public static final class Entry {
        public final String id, name;
        public final ResourceLocation model, texture;
        public final float scale, itemScale, height;
        public final boolean ride;

        public Entry(JsonObject object) {
            this.id = object.get("model_id").getAsString();
            ResourceLocation base = new ResourceLocation(this.id);
            String domain = base.func_110624_b();
            String path = base.func_110623_a();
            // Without a model key, touhou_little_maid:cushion gives
            // touhou_little_maid:models/entity/cushion.json and textures/entity/cushion.png.
            this.model = new ResourceLocation(text(object, "model",
                    domain + ":models/entity/" + path + ".json"));
            this.texture = new ResourceLocation(text(object, "texture",
                    domain + ":textures/entity/" + path + ".png"));
            this.name = text(object, "name", this.id);
            this.scale = number(object, "render_entity_scale", 1F, 0.2F, 2F);
            this.itemScale = number(object, "render_item_scale", 1F, 0.05F, 4F);
            // The built-in 3 at scale 1 gives (3-3)/16 = 0 and 19 gives 1.0; 43 at scale 2 gives
            // 83/16, held at 2.5.
            this.height = Math.max(-0.5F, Math.min(2.5F,
                    (number(object, "mounted_height", 0F, -5F, 43F) * scale - 3F) / 16F));
            // Riding is allowed unless tameable_can_ride is present and false.
            this.ride = !object.has("tameable_can_ride")
                    || object.get("tameable_can_ride").getAsBoolean();
        }

        static String text(JsonObject object, String key, String fallback) {
            return object.has(key) ? object.get(key).getAsString() : fallback;
        }

        static float number(JsonObject object, String key, float fallback, float min, float max) {
            float value = object.has(key) ? object.get(key).getAsFloat() : fallback;
            // Non-finite values throw instead of clamping, as do a missing model_id or wrong JSON
            // type, so the reload loop logs and drops the whole entry.
            if (!Float.isFinite(value)) throw new IllegalArgumentException("Nonfinite chair metadata");
            return Math.max(min, Math.min(max, value));
        }
    }

    public static final class Resolved {
        public final Entry entry;
        public final LegacyBedrockModel model;

        Resolved(Entry entry, LegacyBedrockModel model) {
            this.entry = entry;
            this.model = model;
        }
    }

    @Override
    public void func_110549_a(IResourceManager manager) {
        this.resources = manager;
        entries.clear();
        cache.clear();

        JsonObject builtIn = new JsonObject();
        builtIn.addProperty("model_id", DEFAULT);
        builtIn.addProperty("mounted_height", 3);
        entries.put(DEFAULT, new Entry(builtIn));

        List<String> domains = new ArrayList<>(manager.func_135055_a());
        Collections.sort(domains);
        for (String domain : domains) {
            try {
                for (Object resource : manager.func_135056_b(new ResourceLocation(domain, "maid_chair.json"))) {
                    try (InputStream in = ((IResource) resource).func_110527_b()) {
                        JsonObject root = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
                        JsonArray list = root.getAsJsonArray("model_list");
                        if (list == null) continue;
                        for (JsonElement element : list) {
                            try {
                                Entry chair = new Entry(element.getAsJsonObject());
                                entries.put(chair.id, chair);
                            } catch (RuntimeException invalid) {
                                TouhouLittleMaid.LOGGER.warn("Invalid chair entry in {}", domain);
                            }
                        }
                    }
                }
            } catch (IOException expected) {
                // domains without a chair file are skipped
            } catch (RuntimeException invalid) {
                // A malformed file stops the rest of that domain but keeps entries already added.
                TouhouLittleMaid.LOGGER.warn("Invalid chair pack {}", domain);
            }
        }
    }

    private void ensure() {
        if (resources == null) {
            // Runs at most once before a real reload, so load never sees a null resources.
            func_110549_a(Minecraft.func_71410_x().func_110442_L());
        }
    }

    public List<Entry> entries() {
        ensure();
        // A copy, so callers cannot change the registry's order.
        return new ArrayList<>(entries.values());
    }

    private Resolved load(Entry entry) {
        if (entry == null) return null;
        try {
            try (InputStream in = resources.func_110536_a(entry.texture).func_110527_b()) {
                // An image ImageIO cannot decode fails the chair, as does any exception reading
                // either file or building the model.
                if (ImageIO.read(in) == null) return null;
            }
            try (InputStream in = resources.func_110536_a(entry.model).func_110527_b()) {
                return new Resolved(entry, new LegacyBedrockModel(in));
            }
        } catch (Exception invalid) {
            return null;
        }
    }

    public Resolved resolve(String id) {
        ensure();
        if (cache.containsKey(id)) return cache.get(id);
        Resolved resolved = load(entries.get(id));
        // The result of the default fallback, even null, is cached under the requested id.
        if (resolved == null) resolved = load(entries.get(DEFAULT));
        cache.put(id, resolved);
        return resolved;
    }
}
