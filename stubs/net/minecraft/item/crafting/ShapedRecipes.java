// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Unlike Minecraft, which scans a fixed 3 by 3 grid, this stub takes the grid side as the square
 * root of its slot count, and it never copies ingredient NBT into the result.
 */
public class ShapedRecipes {
    private final int field_77576_b;
    private final int field_77577_c;
    private final ItemStack[] field_77574_d;
    private final ItemStack field_77575_e;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        field_77576_b = width;
        field_77577_c = height;
        field_77574_d = items;
        field_77575_e = output;
    }

    public boolean func_77569_a(InventoryCrafting grid, World world) {
        int size = (int) Math.sqrt(grid.func_70302_i_());
        for (int x = 0; x <= size - field_77576_b; x++) {
            for (int y = 0; y <= size - field_77577_c; y++) {
                if (matches(grid, size, x, y, true) || matches(grid, size, x, y, false)) return true;
            }
        }
        return false;
    }

    private boolean matches(InventoryCrafting grid, int size, int left, int top, boolean mirror) {
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                int rx = x - left, ry = y - top;
                ItemStack wanted = null;
                if (rx >= 0 && ry >= 0 && rx < field_77576_b && ry < field_77577_c) {
                    wanted = field_77574_d[(mirror ? field_77576_b - rx - 1 : rx) + ry * field_77576_b];
                }
                ItemStack found = grid.func_70301_a(x + y * size);
                if (found == null || wanted == null) {
                    if (found != wanted) return false;
                } else if (wanted.func_77973_b() != found.func_77973_b()
                        || wanted.func_77960_j() != 32767 && wanted.func_77960_j() != found.func_77960_j()) {
                    return false;
                }
            }
        }
        return true;
    }

    public ItemStack func_77572_b(InventoryCrafting grid) { return field_77575_e.func_77946_l(); }
}
