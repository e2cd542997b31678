// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.stats;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Achievement extends StatBase {
    public final int field_75993_a;
    public final int field_75991_b;
    public final Achievement field_75992_c;
    public final ItemStack field_75990_d;
    private boolean field_75983_a;

    public Achievement(String id, String name, int column, int row, Item icon, Achievement parent) {
        this(id, name, column, row, new ItemStack(icon), parent);
    }

    public Achievement(String id, String name, int column, int row, Block icon, Achievement parent) {
        this(id, name, column, row, new ItemStack(icon), parent);
    }

    public Achievement(String id, String name, int column, int row, ItemStack icon, Achievement parent) {
        super(id);
        field_75993_a = column;
        field_75991_b = row;
        field_75992_c = parent;
        field_75990_d = icon;
    }

    @Override
    public Achievement func_75966_h() {
        super.func_75966_h();
        return this;
    }

    @Override
    public Achievement func_75971_g() {
        super.func_75971_g();
        return this;
    }

    public Achievement func_75987_b() {
        field_75983_a = true;
        return this;
    }

    @Override public boolean func_75967_d() { return true; }
}
