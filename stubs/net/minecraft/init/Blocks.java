// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.init;

import net.minecraft.block.*;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Registers a small set of vanilla blocks and their item forms under their vanilla ids.
 */
public class Blocks {
    public static final Block field_150350_a = reg(0, "air", new BlockAir(), "air", false, false);
    public static final Block field_150348_b = reg(1, "stone", new Block(Material.field_151576_e) {
        @Override public Item func_149650_a(int meta, java.util.Random random, int fortune) { return Item.func_150898_a(field_150347_e); }
    }, "stone", true, false);
    public static final Block field_150349_c = reg(2, "grass", new Block(Material.field_151577_b) {
        @Override public Item func_149650_a(int meta, java.util.Random random, int fortune) { return Item.func_150898_a(field_150346_d); }
    }, "grass", true, false);
    public static final Block field_150346_d = reg(3, "dirt", new Block(Material.field_151578_c) {}, "dirt", true, false);
    public static final Block field_150347_e = reg(4, "cobblestone", new Block(Material.field_151576_e) {}, "stonebrick", true, false);
    public static final Block field_150344_f = reg(5, "planks", new BlockColored(Material.field_151575_d), "wood", true, true);
    public static final Block field_150355_j = reg(9, "water", new BlockStaticLiquid(Material.field_151586_h), "water", false, false);
    public static final Block field_150364_r = reg(17, "log", new BlockOldLog(), "log", true, true);
    public static final Block field_150323_B = reg(25, "noteblock", new Block(Material.field_151575_d) {}, "musicBlock", true, false);
    public static final Block field_150329_H = reg(31, "tallgrass", new BlockTallGrass(), "tallgrass", true, true);
    public static final Block field_150325_L = reg(35, "wool", new BlockColored(Material.field_151580_n), "cloth", true, true);
    public static final Block field_150327_N = reg(37, "yellow_flower", new BlockFlower(), "flower1", true, true);
    /**
     * Only hardness is set; Minecraft's obsidian also gets a blast resistance of 2000.
     */
    public static final Block field_150343_Z = reg(49, "obsidian", new Block(Material.field_151576_e) {}.func_149711_c(50.0F), "obsidian", true, false);
    public static final Block field_150486_ae = reg(54, "chest", new BlockChest(), "chest", true, false);
    /**
     * A plain block that does nothing on click, unlike Minecraft's crafting table; the furnace,
     * jukebox and note block here are just as plain.
     */
    public static final Block field_150462_ai = reg(58, "crafting_table", new Block(Material.field_151575_d) {}, "workbench", true, false);
    public static final Block field_150464_aj = reg(59, "wheat", new BlockCrops(), "crops", false, false);
    public static final Block field_150458_ak = reg(60, "farmland", new BlockFarmland(), "farmland", true, false);
    public static final Block field_150460_al = reg(61, "furnace", new Block(Material.field_151576_e) {}, "furnace", true, false);
    /**
     * Clicking neither toggles it nor gives redstone power, unlike Minecraft's lever.
     */
    public static final Block field_150442_at = reg(69, "lever", new Block(Material.field_151594_q) {
        @Override public AxisAlignedBB func_149668_a(World world, int x, int y, int z) { return null; }
        @Override public boolean func_149662_c() { return false; }
        @Override public boolean func_149686_d() { return false; }
    }, "lever", true, false);
    public static final Block field_150431_aC = reg(78, "snow_layer", new BlockSnow(), "snow", true, false);
    public static final Block field_150421_aI = reg(84, "jukebox", new Block(Material.field_151575_d) {}, "jukebox", true, false);
    public static final Block field_150425_aM = reg(88, "soul_sand", new Block(Material.field_151595_p) {}, "hellsand", true, false);
    public static final Block field_150414_aQ = reg(92, "cake", new BlockCake(), "cake", false, false);
    /**
     * Collides as a full cube, unlike Minecraft's pane, which narrows to thin strips joining its
     * neighbours.
     */
    public static final Block field_150410_aZ = reg(102, "glass_pane", open(Material.field_151592_s), "thinGlass", true, false);
    public static final Block field_150393_bb = reg(104, "pumpkin_stem", new BlockStem(false), "pumpkinStem", false, false);
    public static final Block field_150394_bc = reg(105, "melon_stem", new BlockStem(true), "pumpkinStem", false, false);
    public static final Block field_150388_bm = reg(115, "nether_wart", new BlockNetherWart(), "netherStalk", false, false);
    public static final Block field_150375_by = reg(127, "cocoa", new BlockCocoa(), "cocoa", false, false);
    public static final Block field_150477_bB = reg(130, "ender_chest", open(Material.field_151576_e), "enderChest", true, false);
    public static final Block field_150459_bM = reg(141, "carrots", new BlockCrops() {
        @Override protected Item func_149866_i() { return Items.field_151172_bF; }
        @Override protected Item func_149865_P() { return Items.field_151172_bF; }
    }, "carrots", false, false);
    public static final Block field_150469_bN = reg(142, "potatoes", new BlockCrops() {
        @Override protected Item func_149866_i() { return Items.field_151174_bG; }
        @Override protected Item func_149865_P() { return Items.field_151174_bG; }
    }, "potatoes", false, false);
    /**
     * Neither holds nor moves items, unlike Minecraft's hopper.
     */
    public static final Block field_150438_bZ = reg(154, "hopper", open(Material.field_151573_f), "hopper", true, false);
    public static final Block field_150371_ca = reg(155, "quartz_block", new BlockColored(Material.field_151576_e), "quartzBlock", true, true);
    public static final Block field_150407_cf = reg(170, "hay_block", new Block(Material.field_151577_b) {}, "hayBlock", true, false);
    public static final Block field_150404_cg = reg(171, "carpet", new BlockColored(Material.field_151593_r) {
        { func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F); }
        @Override public boolean func_149662_c() { return false; }
        @Override public boolean func_149686_d() { return false; }
    }, "woolCarpet", true, true);
    public static final Block field_150398_cm = reg(175, "double_plant", new BlockDoublePlant(), "doublePlant", true, true);

    private static Block open(Material material) {
        return new Block(material) {
            @Override public boolean func_149662_c() { return false; }
            @Override public boolean func_149686_d() { return false; }
        };
    }

    private static Block reg(int id, String name, Block block, String unlocalized, boolean item, boolean subtypes) {
        block.func_149663_c(unlocalized).func_149658_d(name);
        Block.field_149771_c.func_148754_a(id, name, block);
        if (item) Item.field_150901_e.func_148754_a(id, name, new ItemBlock(block).func_77627_a(subtypes));
        return block;
    }
}
