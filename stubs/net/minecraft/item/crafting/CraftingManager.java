// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager {
    private static final CraftingManager field_77598_a = new CraftingManager();
    private final List<ShapedRecipes> field_77597_b = new ArrayList<ShapedRecipes>();

    /**
     * Only these few shaped recipes exist here; Minecraft registers its full set, shapeless
     * recipes included.
     */
    private CraftingManager() {
        for (int meta = 0; meta < 4; meta++) {
            func_92103_a(new ItemStack(Blocks.field_150344_f, 4, meta), "#", '#', new ItemStack(Blocks.field_150364_r, 1, meta));
        }
        func_92103_a(new ItemStack(Items.field_151055_y, 4), "#", "#", '#', new ItemStack(Blocks.field_150344_f, 1, 32767));
        func_92103_a(new ItemStack(Blocks.field_150462_ai), "##", "##", '#', new ItemStack(Blocks.field_150344_f, 1, 32767));
        func_92103_a(new ItemStack(Blocks.field_150486_ae), "###", "# #", "###", '#', new ItemStack(Blocks.field_150344_f, 1, 32767));
    }

    public static CraftingManager func_77594_a() {
        return field_77598_a;
    }

    public ShapedRecipes func_92103_a(ItemStack output, Object... input) {
        int i = 0, width = 0, height = 0;
        StringBuilder pattern = new StringBuilder();
        while (input[i] instanceof String) { String row = (String) input[i++]; width = row.length(); height++; pattern.append(row); }
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i < input.length; i += 2) {
            Object o = input[i + 1];
            keys.put((Character) input[i], o instanceof Item ? new ItemStack((Item) o)
                    : o instanceof Block ? new ItemStack((Block) o, 1, 32767) : ((ItemStack) o).func_77946_l());
        }
        ItemStack[] items = new ItemStack[width * height];
        for (int k = 0; k < items.length; k++) items[k] = keys.get(pattern.charAt(k));
        ShapedRecipes recipe = new ShapedRecipes(width, height, items, output);
        field_77597_b.add(recipe);
        return recipe;
    }

    /**
     * Minecraft first merges two damaged single items of one repairable item into a repaired one;
     * this stub skips that and only tries the shapes.
     */
    public ItemStack func_82787_a(InventoryCrafting grid, World world) {
        for (ShapedRecipes recipe : field_77597_b) {
            if (recipe.func_77569_a(grid, world)) return recipe.func_77572_b(grid);
        }
        return null;
    }
}
