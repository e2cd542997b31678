/*
 * Builds the altar recipe table from JSON files in one directory and installs it in a single call
 * to LegacyAltarRecipes.install. load reads the files in sorted order and merges them over
 * LegacyAltarRecipes.defaults(). parse checks one recipe object and builds its ingredients with
 * ingredient, which can recurse into nested alternative lists. item and integer are shared checks
 * used by both the output and the ingredients. The first failing file aborts the whole load before
 * install, so a partial table is never installed.
 */
package com.github.tartaricacid.touhoulittlemaid.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Loads the {@code *.json} altar recipes of a directory, each at most 64 KiB, in sorted
 * file order. Every recipe id may appear only once, and replacing a built-in recipe
 * requires {@code replace:true}. Supports only the 1.7-compatible {@code item}, {@code ore}
 * and a few vanilla/forge {@code tag} adapters.
 */
public final class LegacyAltarRecipeLoader {
    private LegacyAltarRecipeLoader() {}

    public static void load(File directory) throws java.io.IOException {
        // mkdirs returns false when the directory already exists, so isDirectory is checked again
        // and creation by another process still counts as success.
        if (!directory.isDirectory() && !directory.mkdirs() && !directory.isDirectory()) {
            throw new java.io.IOException("Cannot create altar recipe directory");
        }
        File[] files =
                directory.listFiles(
                        new FilenameFilter() {
                            public boolean accept(File d, String n) {
                                return n.endsWith(".json");
                            }
                        });
        // listFiles returns null on an I/O error rather than throwing.
        if (files == null) {
            throw new java.io.IOException("Cannot list altar recipes");
        }
        // Sorting makes the load order the same on every run, so the same broken file is always
        // the one reported.
        Arrays.sort(files);
        // result starts as the built-in recipes, while authored holds only ids read from files.
        // This is why the duplicate check and the replace check below are separate.
        Map<String, LegacyAltarRecipes.Recipe> result = LegacyAltarRecipes.defaults();
        Set<String> authored = new HashSet<String>();
        for (File file : files) {
            try {
                try (InputStreamReader reader =
                        new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                    // The size check runs after the file is opened, so a file that cannot be
                    // opened fails on the open instead.
                    if (file.length() > 65536L)
                        throw new IllegalArgumentException("Recipe exceeds 64 KiB");
                    JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
                    String id = json.get("id").getAsString();
                    // An id such as touhou_little_maid:altar_fan passes the pattern. authored.add
                    // returns false when a second file uses the same id.
                    if (!id.matches("[a-z0-9_.-]+:[a-z0-9_./-]+") || !authored.add(id))
                        throw new IllegalArgumentException(
                                "Invalid or duplicate recipe ID: " + id);
                    // Any id already in result at this point must be a built-in, since a second
                    // copy of a file id was rejected above.
                    if (result.containsKey(id)
                            && (!json.has("replace") || !json.get("replace").getAsBoolean()))
                        throw new IllegalArgumentException(
                                "Replacing a built-in requires replace:true: " + id);
                    result.put(id, parse(json));
                }
            } catch (Exception error) {
                throw new java.io.IOException(
                        file.getName() + ": " + error.getMessage(), error);
            }
        }
        LegacyAltarRecipes.install(result);
    }

    public static LegacyAltarRecipes.Recipe parse(JsonObject json) {
        if (json.has("type") && !"touhou_little_maid:altar".equals(json.get("type").getAsString()))
            throw new IllegalArgumentException("Unsupported recipe type");
        // A missing power becomes NaN, which fails the finiteness test, so power is required.
        double power = json.has("power") ? json.get("power").getAsDouble() : Double.NaN;
        // Example: 1.25 gives 1250 and passes, while 0.0005 gives 0.5, which is 0.5 away from rint
        // and is rejected.
        if (!Double.isFinite(power)
                || power < 0.0
                || power > 1_000_000.0
                || Math.abs(power * 1000.0 - Math.rint(power * 1000.0)) > 0.00001)
            throw new IllegalArgumentException(
                    "Power must be nonnegative with at most three decimals");
        JsonArray array = json.getAsJsonArray("ingredients");
        if (array == null || array.size() < 1 || array.size() > 6)
            throw new IllegalArgumentException("Expected 1-6 ingredients");
        LegacyAltarRecipes.Ingredient[] ingredients =
                new LegacyAltarRecipes.Ingredient[array.size()];
        for (int i = 0; i < ingredients.length; i++) ingredients[i] = ingredient(array.get(i), 0);
        JsonObject out = json.getAsJsonObject("output");
        // A lightning output leaves result null and never reads item, count or meta.
        boolean lightning = out.has("lightning") && out.get("lightning").getAsBoolean();
        ItemStack result = null;
        if (!lightning) {
            Item item = item(out.get("item").getAsString());
            int count = integer(out, "count", 1);
            int meta = integer(out, "meta", 0);
            // The upper bound on count comes from the item's own func_77639_j value.
            if (count < 1
                    || count > item.func_77639_j()
                    || meta < 0
                    || meta > Short.MAX_VALUE)
                throw new IllegalArgumentException("Invalid output count/meta");
            result = new ItemStack(item, count, meta);
        }
        // Power is stored as an integer count of thousandths, so 1.25 is stored as 1250.
        return new LegacyAltarRecipes.Recipe(
                result, (int) Math.round(power * 1000.0), lightning, ingredients);
    }

    static int integer(JsonObject j, String key, int fallback) {
        if (!j.has(key)) return fallback;
        // Whole values written as doubles are accepted, so 2.0 gives 2, while 2.5 or 1e10 is
        // rejected.
        double n = j.get(key).getAsDouble();
        if (!Double.isFinite(n)
                || n != Math.rint(n)
                || n < Integer.MIN_VALUE
                || n > Integer.MAX_VALUE)
            throw new IllegalArgumentException("Invalid integer " + key);
        return (int) n;
    }

    static Item item(String id) {
        Object value = Item.field_150901_e.func_82594_a(id);
        // The reverse lookup must return the same id string that was passed in, otherwise the item
        // is treated as unknown.
        if (!(value instanceof Item) || !id.equals(Item.field_150901_e.func_148750_c(value)))
            throw new IllegalArgumentException("Unknown item: " + id);
        return (Item) value;
    }

    static LegacyAltarRecipes.Ingredient ingredient(JsonElement value, int depth) {
        // Top-level ingredients start at depth 0, so arrays can nest three levels deep before a
        // fourth level is rejected.
        if (depth > 3) throw new IllegalArgumentException("Ingredient nesting too deep");
        if (value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            if (array.size() == 0 || array.size() > 32)
                throw new IllegalArgumentException("Invalid alternatives");
            final List<LegacyAltarRecipes.Ingredient> alternatives =
                    new ArrayList<LegacyAltarRecipes.Ingredient>();
            for (JsonElement e : array) alternatives.add(ingredient(e, depth + 1));
            // An alternatives list becomes an anonymous Ingredient that ignores its null item and
            // matches if any child matches.
            return new LegacyAltarRecipes.Ingredient(null, 0) {
                boolean matches(ItemStack stack) {
                    for (LegacyAltarRecipes.Ingredient a : alternatives)
                        if (a.matches(stack)) return true;
                    return false;
                }
            };
        }
        JsonObject j = value.getAsJsonObject();
        int kinds = (j.has("item") ? 1 : 0) + (j.has("ore") ? 1 : 0) + (j.has("tag") ? 1 : 0);
        if (kinds != 1) throw new IllegalArgumentException("Expected exactly one item/ore/tag");
        if (j.has("item")) {
            // When meta is absent it is -1, the only negative value accepted.
            int meta = integer(j, "meta", -1);
            if (meta < -1 || meta > Short.MAX_VALUE)
                throw new IllegalArgumentException("Invalid ingredient meta");
            return new LegacyAltarRecipes.Ingredient(item(j.get("item").getAsString()), meta);
        }
        String ore;
        if (j.has("ore")) ore = j.get("ore").getAsString();
        else {
            String tag = j.get("tag").getAsString();
            // Only these three tags map to ore names. Every other tag is rejected rather than
            // ignored.
            if (tag.equals("minecraft:planks")) ore = "plankWood";
            else if (tag.equals("forge:ingots/iron")) ore = "ingotIron";
            else if (tag.equals("forge:ingots/gold")) ore = "ingotGold";
            else throw new IllegalArgumentException("No 1.7 adapter for tag " + tag);
        }
        if (ore.isEmpty() || !OreDictionary.doesOreNameExist(ore))
            throw new IllegalArgumentException("Unknown ore: " + ore);
        // The ore id is resolved once here, and each match compares the stack's ore ids against
        // it.
        final int oreId = OreDictionary.getOreID(ore);
        return new LegacyAltarRecipes.Ingredient(null, 0) {
            boolean matches(ItemStack stack) {
                if (stack == null) return false;
                for (int id : OreDictionary.getOreIDs(stack)) if (id == oreId) return true;
                return false;
            }
        };
    }
}
