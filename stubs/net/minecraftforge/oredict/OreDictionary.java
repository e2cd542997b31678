// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
    private static final List<List<ItemStack>> stacks = new ArrayList<List<ItemStack>>();
    private static final Map<String, Integer> ids = new HashMap<String, Integer>();

    static {
        // Registers only three names, whereas Forge's dictionary starts with many more vanilla
        // entries.
        registerOre("plankWood", new ItemStack(Blocks.field_150344_f, 1, WILDCARD_VALUE));
        registerOre("ingotIron", new ItemStack(Items.field_151042_j));
        registerOre("ingotGold", new ItemStack(Items.field_151043_k));
    }

    public static int getOreID(String name) {
        Integer id = ids.get(name);
        if (id == null) {
            id = ids.size();
            stacks.add(new ArrayList<ItemStack>());
            ids.put(name, id);
        }
        return id;
    }

    public static boolean doesOreNameExist(String name) {
        return ids.containsKey(name);
    }

    /**
     * Posts no OreRegisterEvent, unlike Forge.
     */
    public static void registerOre(String name, ItemStack stack) {
        stacks.get(getOreID(name)).add(stack.func_77946_l());
    }

    public static int[] getOreIDs(ItemStack stack) {
        List<Integer> found = new ArrayList<Integer>();
        for (int id = 0; id < stacks.size(); id++) {
            for (ItemStack ore : stacks.get(id)) {
                if (ore.func_77973_b() == stack.func_77973_b()
                        && (ore.func_77960_j() == WILDCARD_VALUE || ore.func_77960_j() == stack.func_77960_j())) {
                    found.add(id);
                    break;
                }
            }
        }
        int[] result = new int[found.size()];
        for (int i = 0; i < result.length; i++) result[i] = found.get(i);
        return result;
    }
}
