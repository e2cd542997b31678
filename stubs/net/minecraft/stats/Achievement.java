// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.stats;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Achievement extends StatBase {
    public final ItemStack field_75990_d;

    public Achievement(String id, String name, int column, int row, Item icon, Achievement parent) {
        this(id, name, column, row, new ItemStack(icon), parent);
    }

    public Achievement(String id, String name, int column, int row, Block icon, Achievement parent) {
        this(id, name, column, row, new ItemStack(icon), parent);
    }

    /**
     * The name, column, row and parent are discarded here, while the real achievement keeps them
     * for its page layout and its unlock requirements.
     */
    public Achievement(String id, String name, int column, int row, ItemStack icon, Achievement parent) {
        super(id);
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
        return this;
    }

    @Override public boolean func_75967_d() { return true; }
}
