// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.creativetab;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public abstract class CreativeTabs {
    public static final CreativeTabs field_78031_c = new CreativeTabs("decorations") {
        @Override public Item func_78016_d() { return Item.func_150898_a(Blocks.field_150398_cm); }
    };
    public static final CreativeTabs field_78029_e = new CreativeTabs("transportation") {
        @Override public Item func_78016_d() { return Items.field_151141_av; }
    };
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc") {
        @Override public Item func_78016_d() { return Items.field_151129_at; }
    };
    public static final CreativeTabs field_78040_i = new CreativeTabs("tools") {
        @Override public Item func_78016_d() { return Items.field_151097_aZ; }
    };
    public static final CreativeTabs field_78037_j = new CreativeTabs("combat") {
        @Override public Item func_78016_d() { return Items.field_151048_u; }
    };

    public CreativeTabs(String label) {
    }

    public abstract Item func_78016_d();
}
