package com.github.tartaricacid.touhoulittlemaid.init;

import com.github.tartaricacid.touhoulittlemaid.item.ItemAchievementIcon;
import com.github.tartaricacid.touhoulittlemaid.item.ItemBroom;
import com.github.tartaricacid.touhoulittlemaid.item.ItemChair;
import com.github.tartaricacid.touhoulittlemaid.item.ItemLegacyRangedWeapon;
import com.github.tartaricacid.touhoulittlemaid.item.ItemMaidSpawnEgg;
import com.github.tartaricacid.touhoulittlemaid.item.ItemTrumpet;
import com.github.tartaricacid.touhoulittlemaid.item.ItemWirelessIO;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public final class ModItems {
    public static Item BROOM, TRUMPET, ACHIEVEMENT_ICON, WIRELESS_IO, CHAIR, MAID_SPAWN_EGG, FAIRY_SPAWN_EGG, CROSSBOW, TRIDENT;
    public static Item POWER_POINT, GOMOKU_BOARD_STATE, FAVORABILITY_TOOL_ADD, FAVORABILITY_TOOL_FULL, EXTINGUISHER,
        HAKUREI_GOHEI, SANAE_GOHEI, SPAWN_BOX, CHISEL, KAPPA_COMPASS, RED_FOX_SCROLL, WHITE_FOX_SCROLL, CAMERA,
        SERVANT_BELL, NIMBLE_FABRIC, ULTRAMARINE_ORB_ELIXIR;
    public static Item MAID_BACKPACK_SMALL, MAID_BACKPACK_MIDDLE, MAID_BACKPACK_BIG, CRAFTING_TABLE_BACKPACK,
        ENDER_CHEST_BACKPACK, FURNACE_BACKPACK, TANK_BACKPACK;
    public static Item DROWN_PROTECT_BAUBLE, EXPLOSION_PROTECT_BAUBLE, FALL_PROTECT_BAUBLE, FIRE_PROTECT_BAUBLE,
        MAGIC_PROTECT_BAUBLE, PROJECTILE_PROTECT_BAUBLE, ITEM_MAGNET_BAUBLE, MUTE_BAUBLE;

    private ModItems() {
    }

    public static void init() {
        BROOM = register(new ItemBroom(), "broom");
        TRUMPET = register(new ItemTrumpet(), "trumpet");
        ACHIEVEMENT_ICON = register(new ItemAchievementIcon(), "achievement_icon");
        WIRELESS_IO = register(new ItemWirelessIO(), "wireless_io");
        CHAIR = register(new ItemChair(), "chair");
        MAID_SPAWN_EGG = register(new ItemMaidSpawnEgg("maid_spawn_egg", "touhou_little_maid.maid"), "maid_spawn_egg");
        FAIRY_SPAWN_EGG = register(new ItemMaidSpawnEgg("fairy_spawn_egg", "touhou_little_maid.fairy"), "fairy_spawn_egg");
        CROSSBOW = register(new ItemLegacyRangedWeapon("crossbow", ItemLegacyRangedWeapon.Type.CROSSBOW, 326), "crossbow");
        TRIDENT = register(new ItemLegacyRangedWeapon("trident", ItemLegacyRangedWeapon.Type.TRIDENT, 250), "trident");
        POWER_POINT = plain("power_point");
        GOMOKU_BOARD_STATE = plain("gomoku_board_state");
        FAVORABILITY_TOOL_ADD = plain("favorability_tool_add");
        FAVORABILITY_TOOL_FULL = plain("favorability_tool_full");
        EXTINGUISHER = plain("extinguisher");
        HAKUREI_GOHEI = plain("hakurei_gohei");
        SANAE_GOHEI = plain("sanae_gohei");
        SPAWN_BOX = plain("spawn_box");
        CHISEL = plain("chisel");
        KAPPA_COMPASS = plain("kappa_compass");
        RED_FOX_SCROLL = plain("red_fox_scroll");
        WHITE_FOX_SCROLL = plain("white_fox_scroll");
        CAMERA = plain("camera");
        SERVANT_BELL = plain("servant_bell");
        NIMBLE_FABRIC = plain("nimble_fabric");
        ULTRAMARINE_ORB_ELIXIR = plain("ultramarine_orb_elixir");
        MAID_BACKPACK_SMALL = plain("maid_backpack_small");
        MAID_BACKPACK_MIDDLE = plain("maid_backpack_middle");
        MAID_BACKPACK_BIG = plain("maid_backpack_big");
        CRAFTING_TABLE_BACKPACK = plain("crafting_table_backpack");
        ENDER_CHEST_BACKPACK = plain("ender_chest_backpack");
        FURNACE_BACKPACK = plain("furnace_backpack");
        TANK_BACKPACK = plain("tank_backpack");
        DROWN_PROTECT_BAUBLE = plain("drown_protect_bauble");
        EXPLOSION_PROTECT_BAUBLE = plain("explosion_protect_bauble");
        FALL_PROTECT_BAUBLE = plain("fall_protect_bauble");
        FIRE_PROTECT_BAUBLE = plain("fire_protect_bauble");
        MAGIC_PROTECT_BAUBLE = plain("magic_protect_bauble");
        PROJECTILE_PROTECT_BAUBLE = plain("projectile_protect_bauble");
        ITEM_MAGNET_BAUBLE = plain("item_magnet_bauble");
        MUTE_BAUBLE = plain("mute_bauble");
    }

    private static Item register(Item item, String name) {
        GameRegistry.registerItem(item, name);
        return item;
    }

    /** A plain item with its name key and texture. */
    private static Item plain(String name) {
        return register(new Item().func_77655_b("touhou_little_maid." + name).func_111206_d("touhou_little_maid:" + name)
            .func_77637_a(CreativeTabs.field_78026_f), name);
    }
}
