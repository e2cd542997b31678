// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes field_77606_a = new FurnaceRecipes();
    private final Map<ItemStack, ItemStack> field_77604_b = new LinkedHashMap<ItemStack, ItemStack>();
    private final Map<ItemStack, Float> field_77605_c = new LinkedHashMap<ItemStack, Float>();

    /**
     * Minecraft registers many more recipes.
     */
    private FurnaceRecipes() {
        func_151393_a(Blocks.field_150347_e, new ItemStack(Blocks.field_150348_b), 0.1F);
        func_151393_a(Blocks.field_150364_r, new ItemStack(Items.field_151044_h, 1, 1), 0.15F);
    }

    public static FurnaceRecipes func_77602_a() {
        return field_77606_a;
    }

    public void func_151393_a(Block input, ItemStack output, float experience) {
        field_77604_b.put(new ItemStack(input, 1, 32767), output);
        field_77605_c.put(output, experience);
    }

    // experience granted per item of this output
    public float func_151398_b(ItemStack stack) {
        // Minecraft first asks the item for its own smelting experience and also treats a stored
        // damage of 32767 as any damage; this lookup does neither.
        for (Map.Entry<ItemStack, Float> e : field_77605_c.entrySet()) {
            if (stack.func_77973_b() == e.getKey().func_77973_b() && stack.func_77960_j() == e.getKey().func_77960_j()) {
                return e.getValue();
            }
        }
        return 0.0F;
    }

    public ItemStack func_151395_a(ItemStack stack) {
        for (Map.Entry<ItemStack, ItemStack> e : field_77604_b.entrySet()) {
            ItemStack in = e.getKey();
            if (stack.func_77973_b() == in.func_77973_b() && (in.func_77960_j() == 32767 || in.func_77960_j() == stack.func_77960_j())) {
                return e.getValue();
            }
        }
        return null;
    }
}
