// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
    static final Map<Block, Item> BLOCK_ITEMS = new IdentityHashMap<Block, Item>();

    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    protected IIcon field_77791_bV;
    protected String field_111218_cA;
    private String field_77774_bZ;
    private Item field_77700_c;

    public static int func_150891_b(Item item) { return item == null ? 0 : field_150901_e.func_148757_b(item); }
    public static Item func_150899_d(int id) { return (Item) field_150901_e.func_148754_a(id); }
    public static Item func_150898_a(Block block) { return BLOCK_ITEMS.get(block); }

    public Item func_77625_d(int size) { field_77777_bU = size; return this; }
    public int func_77639_j() { return field_77777_bU; }
    public Item func_77656_e(int damage) { field_77699_b = damage; return this; }
    public int func_77612_l() { return field_77699_b; }
    public Item func_77627_a(boolean subtypes) { field_77787_bX = subtypes; return this; }
    public boolean func_77614_k() { return field_77787_bX; }
    public Item func_77655_b(String name) { field_77774_bZ = name; return this; }
    public String func_77658_a() { return "item." + field_77774_bZ; }
    public String func_77667_c(ItemStack stack) { return func_77658_a(); }
    public Item func_111206_d(String texture) { field_111218_cA = texture; return this; }
    /**
     * The tab is ignored here; Minecraft stores it as the item's creative tab.
     */
    public Item func_77637_a(CreativeTabs tab) { return this; }
    public Item func_77642_a(Item container) { field_77700_c = container; return this; }
    public ItemStack getContainerItem(ItemStack stack) { return field_77700_c == null ? null : new ItemStack(field_77700_c); }

    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    public void func_94581_a(IIconRegister register) {
        // Minecraft's fallback name also puts the item's registry id between the prefix and the
        // name.
        field_77791_bV = register.func_94245_a(field_111218_cA == null ? "MISSING_ICON_ITEM_" + field_77774_bZ : field_111218_cA);
    }

    public IIcon func_77617_a(int damage) { return field_77791_bV; }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target) {
        return false;
    }

    /**
     * Always empty here; Forge returns the tool classes set on the item.
     */
    public Set<String> getToolClasses(ItemStack stack) {
        return Collections.emptySet();
    }

    @Override
    public String toString() {
        String name = field_150901_e.func_148750_c(this);
        return name == null ? func_77658_a() : name;
    }

    public enum ToolMaterial {
        /**
         * Only the use count is kept; Minecraft's iron also has harvest level, speed, damage and
         * enchantability, and the enum has more materials.
         */
        IRON(250);

        final int maxUses;

        ToolMaterial(int maxUses) {
            this.maxUses = maxUses;
        }
    }
}
