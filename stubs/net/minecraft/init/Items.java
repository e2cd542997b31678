// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.init;

import net.minecraft.item.*;
import net.minecraft.potion.Potion;

/**
 * Registers vanilla items under vanilla ids, some as plain items without their use action.
 */
public class Items {
    public static final Item field_151037_a = reg(256, "iron_shovel", new ItemSpade(Item.ToolMaterial.IRON), "shovelIron");
    public static final Item field_151044_h = reg(263, "coal", new Item().func_77627_a(true), "coal");
    public static final Item field_151045_i = reg(264, "diamond", new Item(), "diamond");
    public static final Item field_151042_j = reg(265, "iron_ingot", new Item(), "ingotIron");
    public static final Item field_151043_k = reg(266, "gold_ingot", new Item(), "ingotGold");
    /**
     * A plain item with no extra attack damage and no blocking, unlike Minecraft's diamond sword.
     */
    public static final Item field_151048_u = reg(276, "diamond_sword", new Item().func_77625_d(1).func_77656_e(1561), "swordDiamond");
    public static final Item field_151055_y = reg(280, "stick", new Item(), "stick");
    public static final Item field_151008_G = reg(288, "feather", new Item(), "feather");
    public static final Item field_151016_H = reg(289, "gunpowder", new Item(), "sulphur");
    /**
     * Cannot till soil, unlike Minecraft's hoe.
     */
    public static final Item field_151019_K = reg(292, "iron_hoe", new Item().func_77625_d(1).func_77656_e(250), "hoeIron");
    public static final Item field_151014_N = reg(295, "wheat_seeds", new ItemSeeds(Blocks.field_150464_aj, Blocks.field_150458_ak), "seeds");
    public static final Item field_151015_O = reg(296, "wheat", new Item(), "wheat");
    public static final ItemArmor field_151028_Y = (ItemArmor) reg(306, "iron_helmet", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, 0), "helmetIron");
    public static final Item field_151153_ao = reg(322, "golden_apple", new ItemAppleGold(), "appleGold");
    /**
     * Neither this bucket nor the water and lava ones below pick up or place liquid, as
     * Minecraft's do.
     */
    public static final Item field_151133_ar = reg(325, "bucket", new Item().func_77625_d(16), "bucket");
    public static final Item field_151131_as = reg(326, "water_bucket", new Item().func_77625_d(1).func_77642_a(field_151133_ar), "bucketWater");
    public static final Item field_151129_at = reg(327, "lava_bucket", new Item().func_77625_d(1).func_77642_a(field_151133_ar), "bucketLava");
    public static final Item field_151141_av = reg(329, "saddle", new Item().func_77625_d(1), "saddle");
    public static final Item field_151137_ax = reg(331, "redstone", new Item(), "redstone");
    /**
     * Cannot be thrown, unlike Minecraft's; the ender pearl and experience bottle are plain items
     * too.
     */
    public static final Item field_151126_ay = reg(332, "snowball", new Item().func_77625_d(16), "snowball");
    public static final Item field_151117_aB = reg(335, "milk_bucket", new ItemBucketMilk().func_77642_a(field_151133_ar), "milk");
    public static final Item field_151119_aD = reg(337, "clay_ball", new Item(), "clay");
    public static final Item field_151120_aE = reg(338, "reeds", new Item(), "reeds");
    public static final Item field_151121_aF = reg(339, "paper", new Item(), "paper");
    public static final Item field_151122_aG = reg(340, "book", new Item(), "book");
    public static final Item field_151112_aM = reg(346, "fishing_rod", new Item().func_77625_d(1).func_77656_e(64), "fishingRod");
    public static final Item field_151113_aN = reg(347, "clock", new Item(), "clock");
    /**
     * Every fish kind gets the same 2 food and 0.1 saturation with no effects, unlike Minecraft,
     * which varies them and gives pufferfish harmful effects.
     */
    public static final Item field_151115_aP = reg(349, "fish", new ItemFood(2, 0.1F, false).func_77627_a(true), "fish");
    public static final Item field_151100_aR = reg(351, "dye", new Item().func_77627_a(true), "dyePowder");
    public static final Item field_151102_aT = reg(353, "sugar", new Item(), "sugar");
    /**
     * Cannot place a cake, unlike Minecraft's cake item.
     */
    public static final Item field_151105_aU = reg(354, "cake", new Item().func_77625_d(1), "cake");
    public static final ItemShears field_151097_aZ = (ItemShears) reg(359, "shears", new ItemShears(), "shears");
    public static final Item field_151080_bb = reg(361, "pumpkin_seeds", new ItemSeeds(Blocks.field_150393_bb, Blocks.field_150458_ak), "seeds_pumpkin");
    public static final Item field_151081_bc = reg(362, "melon_seeds", new ItemSeeds(Blocks.field_150394_bc, Blocks.field_150458_ak), "seeds_melon");
    public static final Item field_151083_be = reg(364, "cooked_beef", new ItemFood(8, 0.8F, true), "beefCooked");
    public static final Item field_151076_bf = reg(365, "chicken", new ItemFood(2, 0.3F, true).func_77844_a(Potion.field_76438_s.field_76415_H, 30, 0, 0.3F), "chickenRaw");
    public static final Item field_151078_bh = reg(367, "rotten_flesh", new ItemFood(4, 0.1F, true).func_77844_a(Potion.field_76438_s.field_76415_H, 30, 0, 0.8F), "rottenFlesh");
    public static final Item field_151079_bi = reg(368, "ender_pearl", new Item().func_77625_d(16), "enderPearl");
    public static final Item field_151074_bl = reg(371, "gold_nugget", new Item(), "goldNugget");
    public static final Item field_151075_bm = reg(372, "nether_wart", new ItemSeeds(Blocks.field_150388_bm, Blocks.field_150425_aM), "netherStalkSeeds");
    public static final ItemPotion field_151068_bn = (ItemPotion) reg(373, "potion", new ItemPotion(), "potion");
    public static final Item field_151069_bo = reg(374, "glass_bottle", new Item(), "glassBottle");
    public static final Item field_151070_bp = reg(375, "spider_eye", new ItemFood(2, 0.8F, false).func_77844_a(Potion.field_76436_u.field_76415_H, 5, 0, 1.0F), "spiderEye");
    public static final Item field_151065_br = reg(377, "blaze_powder", new Item(), "blazePowder");
    public static final Item field_151061_bv = reg(381, "ender_eye", new Item(), "eyeOfEnder");
    public static final Item field_151063_bx = reg(383, "spawn_egg", new ItemMonsterPlacer(), "monsterPlacer");
    public static final Item field_151062_by = reg(384, "experience_bottle", new Item(), "expBottle");
    public static final Item field_151166_bC = reg(388, "emerald", new Item(), "emerald");
    public static final Item field_151172_bF = reg(391, "carrot", new ItemSeedFood(3, 0.6F, Blocks.field_150459_bM, Blocks.field_150458_ak), "carrots");
    public static final Item field_151174_bG = reg(392, "potato", new ItemSeedFood(1, 0.3F, Blocks.field_150469_bN, Blocks.field_150458_ak), "potato");
    public static final Item field_151170_bI = reg(394, "poisonous_potato", new ItemFood(2, 0.3F, false).func_77844_a(Potion.field_76436_u.field_76415_H, 5, 0, 0.6F), "potatoPoisonous");
    public static final Item field_151134_bR = reg(403, "enchanted_book", new Item().func_77625_d(1), "enchantedBook");
    public static final Item field_151057_cb = reg(421, "name_tag", new ItemNameTag(), "nameTag");

    private static Item reg(int id, String name, Item item, String unlocalized) {
        item.func_77655_b(unlocalized).func_111206_d(name);
        Item.field_150901_e.func_148754_a(id, name, item);
        return item;
    }
}
