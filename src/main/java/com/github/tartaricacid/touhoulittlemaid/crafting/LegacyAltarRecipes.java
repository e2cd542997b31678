/*
 * Holds a fixed table of altar recipes, each with an output stack, an integer cost, a lightning
 * flag and an unordered list of ingredients, and finds which recipe a set of input stacks
 * satisfies. The table starts as BUILTINS. defaults() pairs each builtin with an id from
 * BUILTIN_IDS in a LinkedHashMap, and install() swaps the shared volatile recipes list for a copy
 * of a registry's values. find() drops empty slots, then walks recipes in list order and returns
 * the first one whose ingredient count equals the input count and whose ingredients can each be
 * paired with a distinct input by the backtracking match(). Because the first hit wins, the order
 * of the installed list decides between recipes that the same inputs would satisfy.
 */
package com.github.tartaricacid.touhoulittlemaid.crafting;

import com.github.tartaricacid.touhoulittlemaid.init.ModBlocks;
import com.github.tartaricacid.touhoulittlemaid.init.ModItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * In-code default recipes for the legacy altar, matched without regard to ingredient order.
 *
 * install(Map) replaces the active recipe list with the values of the given registry.
 */
public final class LegacyAltarRecipes {
    /**
     * Only static members are used, and the private constructor keeps the class from being
     * instantiated.
     */
    private LegacyAltarRecipes() {}

    /**
     * Fields are final, but the ingredients array and the output stack are stored as passed, not
     * copied, so the shared builtin instances must not be altered through them. Output is null for
     * a recipe that yields no item, as with the last entry in BUILTINS.
     */
    public static final class Recipe {
        final ItemStack output;
        final int cost;
        final Ingredient[] ingredients;
        final boolean lightning;

        /**
         * Shortcut for the common case that delegates with lightning set to false.
         */
        Recipe(ItemStack output, int cost, Ingredient... ingredients) {
            this(output, cost, false, ingredients);
        }

        /**
         * The varargs ingredients fix both what find() matches against and how many non-empty
         * input stacks are needed, since find() rejects a recipe whose ingredient count differs
         * from the input count.
         */
        Recipe(ItemStack output, int cost, boolean lightning, Ingredient... ingredients) {
            this.output = output;
            this.cost = cost;
            this.lightning = lightning;
            this.ingredients = ingredients;
        }

        /** Fresh copy so callers cannot mutate the builtin recipe. */
        public ItemStack output() {
            // A null output is passed through as null instead of being called on, so callers must
            // handle null for outputless recipes such as the lightning entry.
            return output == null ? null : output.func_77946_l();
        }

        /**
         * Returned as stored; the builtin values are 100, 150, 200, 300 or 500.
         */
        public int cost() {
            return cost;
        }

        /**
         * True only for recipes built with the four-argument constructor and true; in BUILTINS
         * that is the final, outputless entry.
         */
        public boolean isLightning() {
            return lightning;
        }
    }

    /**
     * One slot of a recipe: an item plus a meta value, where a meta below zero accepts any value.
     */
    static class Ingredient {
        final Item item;
        final int meta; // -1 = wildcard

        Ingredient(Item item, int meta) {
            this.item = item;
            this.meta = meta;
        }

        boolean matches(ItemStack stack) {
            // Null stacks never match. The item is compared by reference, and meta is only checked
            // when it is not negative, so any negative value behaves like -1. For example,
            // ingredient(x, 1) accepts a stack of x whose func_77960_j is 1 and rejects one whose
            // value is 0.
            return stack != null && stack.func_77973_b() == item && (meta < 0 || stack.func_77960_j() == meta);
        }
    }

    /**
     * Wildcard form, which matches the item whatever its meta.
     */
    private static Ingredient ingredient(Item item) {
        return new Ingredient(item, -1);
    }

    /**
     * Exact form, used where entries of one item must be told apart, such as the field_151100_aR
     * entries that differ only in meta.
     */
    private static Ingredient ingredient(Item item, int meta) {
        return new Ingredient(item, meta);
    }

    /**
     * Converts the block with Item.func_150898_a and wraps the result as a wildcard ingredient, so
     * every meta variant is accepted.
     */
    private static Ingredient blockIngredient(Block block) {
        return ingredient(Item.func_150898_a(block));
    }

    private static ItemStack blockStack(Block block) {
        return new ItemStack(block);
    }

    private static final Ingredient PLANK = blockIngredient(Blocks.field_150344_f); // wildcard meta matches every variant
    /**
     * Ingredient holds only final fields, so one shared instance can appear several times in a
     * recipe and across recipes.
     */
    private static final Ingredient STICK = ingredient(Items.field_151055_y);

    /**
     * Order matters twice here. find() returns the first recipe that matches, and defaults() pairs
     * each entry with the id at the same index of BUILTIN_IDS, so entries must be added or removed
     * in both places together. Within one recipe, ingredient order is irrelevant. Each ingredient
     * consumes one whole input stack whatever its field_77994_a, so four PLANK entries need four
     * separate non-empty stacks, not one stack of four.
     */
    private static final List<Recipe> BUILTINS = Arrays.asList(
            new Recipe(blockStack(ModBlocks.BOOKSHELF), 100, PLANK, PLANK, PLANK, PLANK, ingredient(Items.field_151122_aG), ingredient(Items.field_151045_i)),
            new Recipe(new ItemStack(ModItems.BROOM), 200, blockIngredient(Blocks.field_150407_cf), blockIngredient(Blocks.field_150407_cf), blockIngredient(Blocks.field_150407_cf), STICK, STICK, ingredient(Items.field_151061_bv)),
            new Recipe(blockStack(ModBlocks.CCHESS), 100, PLANK, PLANK, PLANK, ingredient(Items.field_151100_aR, 0), ingredient(Items.field_151100_aR, 1), ingredient(Items.field_151045_i)),
            new Recipe(blockStack(ModBlocks.COMPUTER), 100, PLANK, PLANK, PLANK, blockIngredient(Blocks.field_150323_B), blockIngredient(Blocks.field_150442_at), ingredient(Items.field_151045_i)),
            new Recipe(new ItemStack(ModItems.EXTINGUISHER), 200, ingredient(Items.field_151119_aD), ingredient(Items.field_151119_aD), ingredient(Items.field_151119_aD), ingredient(Items.field_151119_aD), ingredient(Items.field_151042_j), ingredient(Items.field_151100_aR, 1)),
            new Recipe(blockStack(ModBlocks.GOMOKU), 100, PLANK, PLANK, PLANK, ingredient(Items.field_151100_aR, 0), ingredient(Items.field_151100_aR, 15), ingredient(Items.field_151045_i)),
            new Recipe(new ItemStack(ModItems.HAKUREI_GOHEI), 150, STICK, STICK, STICK, ingredient(Items.field_151121_aF), ingredient(Items.field_151121_aF), ingredient(Items.field_151121_aF)),
            new Recipe(blockStack(ModBlocks.KEYBOARD), 100, PLANK, PLANK, PLANK, PLANK, blockIngredient(Blocks.field_150323_B), ingredient(Items.field_151045_i)),
            new Recipe(blockStack(ModBlocks.MAID_BEACON), 200, PLANK, ingredient(Items.field_151100_aR, 1), PLANK, blockIngredient(Blocks.field_150343_Z), ingredient(Items.field_151045_i), blockIngredient(Blocks.field_150343_Z)),
            new Recipe(blockStack(ModBlocks.MAID_BED), 200, blockIngredient(Blocks.field_150325_L), blockIngredient(Blocks.field_150325_L), blockIngredient(Blocks.field_150325_L), PLANK, PLANK, PLANK),
            new Recipe(new ItemStack(ModItems.SANAE_GOHEI), 150, STICK, STICK, STICK, STICK, ingredient(Items.field_151121_aF), ingredient(Items.field_151121_aF)),
            new Recipe(blockStack(ModBlocks.SCARECROW), 200, blockIngredient(Blocks.field_150407_cf), blockIngredient(Blocks.field_150407_cf), ingredient(Item.func_150898_a(Blocks.field_150348_b), 0), ingredient(Item.func_150898_a(Blocks.field_150348_b), 0), ingredient(Items.field_151137_ax), ingredient(Items.field_151137_ax)),
            new Recipe(blockStack(ModBlocks.WCHESS), 100, PLANK, PLANK, PLANK, ingredient(Items.field_151100_aR, 0), ingredient(Items.field_151100_aR, 15), ingredient(Items.field_151166_bC)),
            new Recipe(new ItemStack(ModItems.SPAWN_BOX), 500, ingredient(Items.field_151045_i), ingredient(Items.field_151100_aR, 4), ingredient(Items.field_151043_k), ingredient(Items.field_151137_ax), ingredient(Items.field_151042_j), ingredient(Items.field_151044_h, 0)),
            new Recipe(new ItemStack(ModItems.CHISEL), 200, STICK, STICK, ingredient(Items.field_151042_j), ingredient(Items.field_151042_j), ingredient(Items.field_151100_aR, 11), ingredient(Items.field_151100_aR, 1)),
            new Recipe(new ItemStack(ModItems.KAPPA_COMPASS), 100, blockIngredient(Blocks.field_150343_Z), blockIngredient(Blocks.field_150343_Z), blockIngredient(Blocks.field_150343_Z), ingredient(Items.field_151100_aR, 6), ingredient(Items.field_151137_ax), ingredient(Items.field_151137_ax)),
            new Recipe(new ItemStack(ModItems.WIRELESS_IO), 200, ingredient(Items.field_151079_bi), blockIngredient(Blocks.field_150486_ae), blockIngredient(Blocks.field_150438_bZ)),
            new Recipe(new ItemStack(ModItems.RED_FOX_SCROLL), 100, ingredient(Items.field_151121_aF), ingredient(Items.field_151121_aF), ingredient(Items.field_151121_aF), ingredient(Items.field_151121_aF), ingredient(Items.field_151100_aR, 1), ingredient(Items.field_151045_i)),
            new Recipe(new ItemStack(ModItems.WHITE_FOX_SCROLL), 100, ingredient(Items.field_151121_aF), ingredient(Items.field_151121_aF), ingredient(Items.field_151121_aF), ingredient(Items.field_151121_aF), ingredient(Items.field_151100_aR, 15), ingredient(Items.field_151045_i)),
            new Recipe(new ItemStack(ModItems.CAMERA), 200, blockIngredient(Blocks.field_150371_ca), blockIngredient(Blocks.field_150371_ca), blockIngredient(Blocks.field_150371_ca), blockIngredient(Blocks.field_150371_ca), blockIngredient(Blocks.field_150343_Z), blockIngredient(Blocks.field_150343_Z)),
            new Recipe(new ItemStack(ModItems.CRAFTING_TABLE_BACKPACK), 200, ingredient(ModItems.MAID_BACKPACK_MIDDLE), blockIngredient(Blocks.field_150462_ai)),
            new Recipe(new ItemStack(ModItems.ENDER_CHEST_BACKPACK), 200, ingredient(ModItems.MAID_BACKPACK_MIDDLE), blockIngredient(Blocks.field_150477_bB)),
            new Recipe(new ItemStack(ModItems.FURNACE_BACKPACK), 200, ingredient(ModItems.MAID_BACKPACK_MIDDLE), blockIngredient(Blocks.field_150460_al)),
            new Recipe(new ItemStack(ModItems.TANK_BACKPACK), 200, ingredient(ModItems.MAID_BACKPACK_MIDDLE), ingredient(Items.field_151133_ar)),
            new Recipe(new ItemStack(ModItems.MAID_BACKPACK_SMALL), 100, ingredient(Item.func_150898_a(Blocks.field_150325_L), 14), ingredient(Item.func_150898_a(Blocks.field_150325_L), 14), ingredient(Item.func_150898_a(Blocks.field_150325_L), 14), ingredient(Item.func_150898_a(Blocks.field_150325_L), 14), ingredient(Items.field_151042_j), ingredient(Item.func_150898_a(Blocks.field_150325_L), 14)),
            new Recipe(new ItemStack(ModItems.MAID_BACKPACK_MIDDLE), 200, ingredient(Item.func_150898_a(Blocks.field_150325_L), 6), ingredient(Item.func_150898_a(Blocks.field_150325_L), 6), ingredient(Item.func_150898_a(Blocks.field_150325_L), 6), ingredient(Item.func_150898_a(Blocks.field_150325_L), 6), ingredient(Items.field_151043_k), ingredient(Item.func_150898_a(Blocks.field_150325_L), 6)),
            new Recipe(new ItemStack(ModItems.MAID_BACKPACK_BIG), 300, ingredient(Item.func_150898_a(Blocks.field_150325_L), 7), ingredient(Item.func_150898_a(Blocks.field_150325_L), 7), ingredient(Item.func_150898_a(Blocks.field_150325_L), 7), ingredient(Item.func_150898_a(Blocks.field_150325_L), 7), ingredient(Items.field_151045_i), ingredient(Item.func_150898_a(Blocks.field_150325_L), 7)),
            new Recipe(new ItemStack(ModItems.DROWN_PROTECT_BAUBLE), 200, ingredient(Items.field_151075_bm), ingredient(Items.field_151100_aR, 10), ingredient(Items.field_151115_aP), ingredient(Items.field_151115_aP), ingredient(Items.field_151115_aP), ingredient(Items.field_151115_aP)),
            new Recipe(new ItemStack(ModItems.EXPLOSION_PROTECT_BAUBLE), 200, ingredient(Items.field_151075_bm), ingredient(Items.field_151100_aR, 14), blockIngredient(Blocks.field_150343_Z), blockIngredient(Blocks.field_150343_Z), blockIngredient(Blocks.field_150343_Z), blockIngredient(Blocks.field_150343_Z)),
            new Recipe(new ItemStack(ModItems.FALL_PROTECT_BAUBLE), 200, ingredient(Items.field_151075_bm), ingredient(Items.field_151100_aR, 11), ingredient(Items.field_151008_G), ingredient(Items.field_151008_G), ingredient(Items.field_151008_G), ingredient(Items.field_151008_G)),
            new Recipe(new ItemStack(ModItems.FIRE_PROTECT_BAUBLE), 200, ingredient(Items.field_151075_bm), ingredient(Items.field_151100_aR, 1), ingredient(Items.field_151065_br), ingredient(Items.field_151065_br), ingredient(Items.field_151065_br), ingredient(Items.field_151065_br)),
            new Recipe(new ItemStack(ModItems.MAGIC_PROTECT_BAUBLE), 200, ingredient(Items.field_151075_bm), ingredient(Items.field_151100_aR, 6), ingredient(Items.field_151102_aT), ingredient(Items.field_151102_aT), ingredient(Items.field_151102_aT), ingredient(Items.field_151102_aT)),
            new Recipe(new ItemStack(ModItems.PROJECTILE_PROTECT_BAUBLE), 200, ingredient(Items.field_151075_bm), ingredient(Items.field_151100_aR, 4), ingredient(Items.field_151042_j), ingredient(Items.field_151042_j), ingredient(Items.field_151042_j), ingredient(Items.field_151042_j)),
            new Recipe(new ItemStack(ModItems.ITEM_MAGNET_BAUBLE), 200, ingredient(Items.field_151137_ax), ingredient(Items.field_151137_ax), ingredient(Items.field_151137_ax), ingredient(Items.field_151042_j), ingredient(Items.field_151042_j), ingredient(Items.field_151042_j)),
            new Recipe(new ItemStack(ModItems.MUTE_BAUBLE), 200, blockIngredient(Blocks.field_150325_L), blockIngredient(Blocks.field_150325_L), blockIngredient(Blocks.field_150325_L), ingredient(Items.field_151119_aD), ingredient(Items.field_151119_aD), ingredient(Items.field_151119_aD)),
            new Recipe(new ItemStack(ModItems.NIMBLE_FABRIC), 200, ingredient(Items.field_151079_bi), ingredient(Items.field_151079_bi), ingredient(Items.field_151079_bi), blockIngredient(Blocks.field_150325_L), blockIngredient(Blocks.field_150325_L), blockIngredient(Blocks.field_150325_L)),
            new Recipe(new ItemStack(ModItems.ULTRAMARINE_ORB_ELIXIR), 300, ingredient(Items.field_151166_bC), ingredient(Items.field_151079_bi), ingredient(Items.field_151100_aR, 6), ingredient(Items.field_151100_aR, 6), ingredient(Items.field_151100_aR, 6), ingredient(Items.field_151100_aR, 6)),
            new Recipe(new ItemStack(ModItems.TRUMPET), 200, ingredient(Items.field_151043_k), ingredient(Items.field_151043_k), ingredient(Items.field_151042_j), ingredient(Items.field_151042_j), ingredient(Items.field_151042_j), blockIngredient(Blocks.field_150323_B)),
            new Recipe(new ItemStack(ModItems.SERVANT_BELL), 200, ingredient(Items.field_151043_k), ingredient(Items.field_151043_k), ingredient(Items.field_151074_bl), ingredient(Items.field_151074_bl), STICK, STICK),
            new Recipe(blockStack(ModBlocks.PICNIC_MAT), 200, blockIngredient(Blocks.field_150486_ae), ingredient(Items.field_151120_aE), ingredient(Items.field_151120_aE), ingredient(Items.field_151120_aE), ingredient(Items.field_151120_aE), blockIngredient(Blocks.field_150404_cg)),
            new Recipe(blockStack(ModBlocks.SNACK_CABINET), 100, blockIngredient(Blocks.field_150486_ae), PLANK, PLANK, PLANK, blockIngredient(Blocks.field_150410_aZ), blockIngredient(Blocks.field_150410_aZ)),
            // Lightning recipe: produces no item.
            new Recipe(null, 200, true, ingredient(Items.field_151016_H), ingredient(Items.field_151016_H), ingredient(Items.field_151016_H), ingredient(Items.field_151065_br), ingredient(Items.field_151065_br), ingredient(Items.field_151065_br)));

    /**
     * Starts as the builtin list and is replaced whole by install(). Volatile makes the new list
     * visible to other threads, and because find() reads the field once for its loop, a concurrent
     * install never mixes the old and new lists within one search.
     */
    private static volatile List<Recipe> recipes = BUILTINS;

    /** Ids matching BUILTINS by position. */
    private static final String[] BUILTIN_IDS = {
            "touhou_little_maid:bookshelf", "touhou_little_maid:broom",
            "touhou_little_maid:cchess", "touhou_little_maid:computer",
            "touhou_little_maid:extinguisher", "touhou_little_maid:gomoku",
            "touhou_little_maid:hakurei_gohei", "touhou_little_maid:keyboard",
            "touhou_little_maid:maid_beacon", "touhou_little_maid:maid_bed",
            "touhou_little_maid:sanae_gohei", "touhou_little_maid:scarecrow",
            "touhou_little_maid:wchess", "touhou_little_maid:spawn_box",
            "touhou_little_maid:chisel", "touhou_little_maid:kappa_compass",
            "touhou_little_maid:wireless_io", "touhou_little_maid:red_fox_scroll",
            "touhou_little_maid:white_fox_scroll", "touhou_little_maid:camera",
            "touhou_little_maid:crafting_table_backpack", "touhou_little_maid:ender_chest_backpack",
            "touhou_little_maid:furnace_backpack", "touhou_little_maid:tank_backpack",
            "touhou_little_maid:maid_backpack_small", "touhou_little_maid:maid_backpack_middle",
            "touhou_little_maid:maid_backpack_big", "touhou_little_maid:drown_protect_bauble",
            "touhou_little_maid:explosion_protect_bauble", "touhou_little_maid:fall_protect_bauble",
            "touhou_little_maid:fire_protect_bauble", "touhou_little_maid:magic_protect_bauble",
            "touhou_little_maid:projectile_protect_bauble", "touhou_little_maid:item_magnet_bauble",
            "touhou_little_maid:mute_bauble", "touhou_little_maid:nimble_fabric",
            "touhou_little_maid:ultramarine_orb_elixir", "touhou_little_maid:trumpet",
            "touhou_little_maid:servant_bell", "touhou_little_maid:picnic_mat",
            "touhou_little_maid:snack_cabinet", "touhou_little_maid:lightning"
    };

    /**
     * Default registry keyed by builtin recipe id, in builtin order.
     */
    public static Map<String, Recipe> defaults() {
        // A new LinkedHashMap is built on every call, so callers may edit the result before
        // passing it to install() without touching BUILTINS. Insertion order follows builtin
        // order, and install() then keeps it as match order.
        Map<String, Recipe> map = new LinkedHashMap<>();
        // Indexes BUILTIN_IDS by the BUILTINS size, so the id array must be at least as long as
        // the list or this throws ArrayIndexOutOfBoundsException; both currently hold 42 entries.
        for (int i = 0; i < BUILTINS.size(); i++) {
            map.put(BUILTIN_IDS[i], BUILTINS.get(i));
        }
        return map;
    }

    /** Replaces the active matching list with an unmodifiable copy of the registry's recipes. */
    public static void install(Map<String, Recipe> registry) {
        // The copy follows values() in the map's own iteration order, so a LinkedHashMap keeps its
        // insertion order as match priority while a HashMap gives no defined order. Later changes
        // to the registry do not reach the installed list, and the keys are dropped because only
        // values are matched.
        recipes = Collections.unmodifiableList(new ArrayList<>(registry.values()));
    }

    public static int recipeCount() {
        // Counts the active list, which equals the builtin count only until install() is called
        // with a different registry.
        return recipes.size();
    }

    /** The recipe these ingredients satisfy exactly (order-free matching), or null. */
    public static Recipe find(ItemStack[] inputs) {
        // Only non-null stacks with field_77994_a above zero count as inputs, so empty slots in
        // the array do not change the count. A null inputs array makes the for-each throw
        // NullPointerException.
        List<ItemStack> items = new ArrayList<>();
        for (ItemStack stack : inputs) {
            if (stack != null && stack.field_77994_a > 0) {
                items.add(stack);
            }
        }
        for (Recipe recipe : recipes) {
            // The length check runs first and is what makes the match exact: with equal counts and
            // one distinct input per ingredient, a successful match leaves no input unused. Each
            // recipe gets a fresh used array. For example, three non-empty stacks skip every
            // six-ingredient recipe without calling match.
            if (recipe.ingredients.length == items.size() && match(recipe.ingredients, items, 0, new boolean[items.size()])) {
                return recipe;
            }
        }
        // Also reached when no slot holds a stack, since no recipe in BUILTINS has zero
        // ingredients. An installed recipe with an empty ingredient list would match empty input,
        // because match() returns true at index 0.
        return null;
    }

    /**
     * Depth-first search that gives ingredient number index an unused input, then recurses for the
     * rest; used marks the inputs already taken on the current path. Returns true once every
     * ingredient has an input.
     */
    private static boolean match(Ingredient[] ingredients, List<ItemStack> inputs, int index, boolean[] used) {
        if (index == ingredients.length) {
            return true;
        }
        // Trying every unused input, not just the first that fits, lets the search recover from a
        // poor early choice. With ingredients [wildcard x, x meta 0] and inputs [x:0, x:1], the
        // wildcard first takes x:0, and the meta-0 ingredient then finds only x:1 and fails. The
        // search then moves the wildcard to x:1, which leaves x:0 for the second ingredient.
        for (int n = 0; n < inputs.size(); n++) {
            if (!used[n] && ingredients[index].matches(inputs.get(n))) {
                used[n] = true;
                if (match(ingredients, inputs, index + 1, used)) {
                    return true;
                }
                // Unmarking on failure frees the input for later branches; without it, a dead end
                // would keep the stack reserved and valid recipes could be rejected.
                used[n] = false;
            }
        }
        // No unused input fits this ingredient under the choices made so far, so the caller
        // backtracks.
        return false;
    }
}
