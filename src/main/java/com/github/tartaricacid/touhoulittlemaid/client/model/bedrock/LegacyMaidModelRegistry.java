/*
 * Keeps the list of maid model entries and loads each one on demand into a model and an optional
 * animation script. A reload clears everything, adds the built-in default, then reads
 * maid_model.json from every resource domain in sorted order. A later entry with the same model_id
 * replaces an earlier one. entries and resolve load from the game's resource manager first if no
 * reload has run yet. resolve caches its result per id and falls back to the default model when an
 * id is unknown or its files fail to load.
 */
package com.github.tartaricacid.touhoulittlemaid.client.model.bedrock;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.animation.LegacyFormulaScript;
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
import java.util.Scanner;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.ResourceLocation;

/** Maid models from every domain's maid_model.json plus the default, on LegacyChairRegistry's rules. */
public final class LegacyMaidModelRegistry implements IResourceManagerReloadListener {

    /**
     * The one shared registry; the skin screen reads its entries through this.
     */
    public static final LegacyMaidModelRegistry INSTANCE = new LegacyMaidModelRegistry();
    public static final String DEFAULT = "touhou_little_maid:default";

    /**
     * Id to entry in insertion order, with the default first. Putting an id again replaces the
     * entry but keeps its first position.
     */
    private final Map<String, Entry> entries = new LinkedHashMap<>();
    /**
     * Result for each requested id. It may hold null when even the default failed to load.
     */
    private final Map<String, Resolved> cache = new HashMap<>();
    /**
     * Null until the first reload; ensure checks it.
     */
    private IResourceManager resources;

    public static final class Entry {
        public final String id;
        public final ResourceLocation model, texture;
        /** The formula script file, or null for a model drawn in its rest pose. */
        public final ResourceLocation animation;
        public final LegacyEasterEgg easterEgg;

        public Entry(JsonObject object) {
            // model_id is required. When it is missing, the get returns null and the call throws,
            // and the reload logs the entry and skips it.
            this.id = object.get("model_id").getAsString();
            ResourceLocation base = new ResourceLocation(this.id);
            String domain = base.func_110624_b(), path = base.func_110623_a();
            // The default paths passed to text come from the id, so "a:b" gives
            // a:models/entity/b.json and a:textures/entity/b.png.
            this.model = new ResourceLocation(LegacyChairRegistry.Entry.text(object, "model", domain + ":models/entity/" + path + ".json"));
            this.texture = new ResourceLocation(LegacyChairRegistry.Entry.text(object, "texture", domain + ":textures/entity/" + path + ".png"));
            this.animation = object.has("animation") ? new ResourceLocation(object.get("animation").getAsString()) : null;
            this.easterEgg = object.has("easter_egg") ? new LegacyEasterEgg(object.getAsJsonObject("easter_egg")) : null;
        }

        public boolean visibleTo(String maidName) {
            // An entry with no easter egg is shown for every name.
            return easterEgg == null || easterEgg.matches(maidName);
        }
    }

    public static final class Resolved {
        public final Entry entry;
        public final LegacyBedrockModel model;
        public final LegacyFormulaScript animation;

        Resolved(Entry entry, LegacyBedrockModel model, LegacyFormulaScript animation) {
            this.entry = entry;
            this.model = model;
            this.animation = animation;
        }
    }

    @Override
    public void func_110549_a(IResourceManager manager) {
        this.resources = manager;
        entries.clear();
        cache.clear();

        JsonObject builtIn = new JsonObject();
        builtIn.addProperty("model_id", DEFAULT);
        // The built-in entry goes in first so a pack with the same id replaces it.
        entries.put(DEFAULT, new Entry(builtIn));

        List<String> domains = new ArrayList<>(manager.func_135055_a());
        // Sorting fixes which domain wins when two define the same id.
        Collections.sort(domains);
        for (String domain : domains) {
            try {
                // Every resource the manager returns for this domain's maid_model.json is read,
                // one after another.
                for (Object resource : manager.func_135056_b(new ResourceLocation(domain, "maid_model.json"))) {
                    try (InputStream in = ((IResource) resource).func_110527_b()) {
                        JsonObject root = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
                        JsonArray list = root.getAsJsonArray("model_list");
                        // A file without model_list adds nothing; the stream is still closed by
                        // the try.
                        if (list == null) continue;
                        for (JsonElement element : list) {
                            try {
                                Entry maid = new Entry(element.getAsJsonObject());
                                entries.put(maid.id, maid);
                            } catch (RuntimeException invalid) {
                                TouhouLittleMaid.LOGGER.warn("Invalid maid model entry in {}", domain);
                            }
                        }
                    }
                }
            } catch (IOException expected) {
                // domains without a maid model file are skipped
            } catch (RuntimeException invalid) {
                // A malformed file stops the rest of this domain's files but not the other
                // domains.
                TouhouLittleMaid.LOGGER.warn("Invalid maid model pack {}", domain);
            }
        }
    }

    private void ensure() {
        if (resources == null) {
            func_110549_a(Minecraft.func_71410_x().func_110442_L());
        }
    }

    public List<Entry> entries() {
        ensure();
        // Returns a copy, so callers cannot change the registry through it.
        return new ArrayList<>(entries.values());
    }

    private Resolved load(Entry entry) {
        LegacyBedrockModel model;
        // The texture is opened and decoded first. Any failure, including an undecodable image or
        // a model the parser refuses, returns null so resolve can fall back.
        try (InputStream texture = resources.func_110536_a(entry.texture).func_110527_b();
             InputStream in = resources.func_110536_a(entry.model).func_110527_b()) {
            if (ImageIO.read(texture) == null) return null;
            model = new LegacyBedrockModel(in);
        } catch (Exception invalid) {
            return null;
        }
        // A missing or refused script leaves the model in its rest pose.
        LegacyFormulaScript animation = null;
        if (entry.animation != null) {
            try (InputStream in = resources.func_110536_a(entry.animation).func_110527_b()) {
                // The \A delimiter reads the whole stream as one token. An empty file throws here
                // and is logged like any other bad script.
                animation = new LegacyFormulaScript(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception invalid) {
                TouhouLittleMaid.LOGGER.warn("Invalid maid animation {}", entry.animation);
            }
        }
        return new Resolved(entry, model, animation);
    }

    public Resolved resolve(String id) {
        ensure();
        // containsKey is used because a failed load caches null.
        if (cache.containsKey(id)) return cache.get(id);
        Resolved resolved = entries.containsKey(id) ? load(entries.get(id)) : null;
        // An unregistered id or a failed load falls back to the default, whose entry is always
        // present after a reload. Resolving an unknown "x:y" loads the default and caches it under
        // "x:y".
        if (resolved == null) resolved = load(entries.get(DEFAULT));
        // Failures are cached too, so nothing is retried until a reload clears the cache.
        cache.put(id, resolved);
        return resolved;
    }
}
