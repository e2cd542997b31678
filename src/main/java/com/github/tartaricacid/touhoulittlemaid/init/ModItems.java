/*
 * Registers the mod's items. Nine items with their own classes are registered by hand. fillPlain
 * then fills each remaining public static field with a plain item named after it. fillPlain is
 * package-visible so that ModBlocks can reuse it with a block factory.
 */
package com.github.tartaricacid.touhoulittlemaid.init;

import com.github.tartaricacid.touhoulittlemaid.item.ItemAchievementIcon;
import com.github.tartaricacid.touhoulittlemaid.item.ItemBroom;
import com.github.tartaricacid.touhoulittlemaid.item.ItemChair;
import com.github.tartaricacid.touhoulittlemaid.item.ItemLegacyRangedWeapon;
import com.github.tartaricacid.touhoulittlemaid.item.ItemMaidSpawnEgg;
import com.github.tartaricacid.touhoulittlemaid.item.ItemTrumpet;
import com.github.tartaricacid.touhoulittlemaid.item.ItemWirelessIO;

import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.function.Function;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public final class ModItems {
    /**
     * Every field left unassigned by the explicit calls in init is filled by fillPlain. For
     * example, CAMERA becomes the plain item "camera".
     */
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
        // This must run last. Any field already set above is skipped, because fillPlain only fills
        // fields that are null.
        fillPlain(ModItems.class, ModItems::plain);
    }

    private static Item register(Item item, String name) {
        GameRegistry.registerItem(item, name);
        return item;
    }

    private static Item plain(String name) {
        // Unlocalized name "touhou_little_maid.<name>", texture "touhou_little_maid:<name>". The
        // item is registered under the bare name.
        return register(new Item().func_77655_b("touhou_little_maid." + name).func_111206_d("touhou_little_maid:" + name)
            .func_77637_a(CreativeTabs.field_78026_f), name);
    }

    /** Fills every field still null with a plain entry named after it: POWER_POINT is "power_point". */
    static void fillPlain(Class<?> holder, Function<String, Object> plain) {
        try {
            // getFields returns public fields only, so private or package fields are never filled.
            // Every field in both holder classes is public and static.
            for (Field field : holder.getFields()) {
                // Passing null as the instance works here because the fields are static.
                if (field.get(null) == null) {
                    field.set(null, plain.apply(field.getName().toLowerCase(Locale.ROOT)));
                }
            }
        } catch (IllegalAccessException e) {
            // Static public fields should always be reachable, so a failure here is turned into an
            // unchecked error.
            throw new IllegalStateException(e);
        }
    }
}
