/*
 * Builds this mod's achievement page and delivers achievements to players. init() creates each
 * achievement once, mostly through add(), which files it in EVENTS by a short id, takes its icon
 * from icon() and links it to a parent looked up in EVENTS. For that lookup to work, a parent's
 * add call must come before its children's. The award overloads resolve an id or a maid's owner to
 * a player and pass server players to grant(), which posts an AchievementEvent before writing the
 * stat. init() must run before any award call and after the ModItems and ModBlocks fields it uses
 * for icons are set.
 */
package com.github.tartaricacid.touhoulittlemaid.init;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraft.stats.StatFileWriter;
import net.minecraftforge.common.AchievementPage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AchievementEvent;

public final class ModAchievements {
    /**
     * Maps a short id such as "kill_100" to its achievement and is filled only by add(), in
     * insertion order. The four named fields below are never put here, so looking up an id like
     * "devoted" returns null and award does nothing.
     */
    public static final Map<String, Achievement> EVENTS = new LinkedHashMap<>();
    /**
     * These four named fields are built directly in init() rather than through add(), and stay
     * null until init() runs.
     */
    public static Achievement TAME_MAID;
    public static Achievement BOARD_WIN;
    public static Achievement DEVOTED;
    public static Achievement RESURRECT;

    private ModAchievements() {
    }

    public static void init() {
        List<Achievement> all = new ArrayList<>();

        // TAME_MAID is built before any add call because several of them name it as parent. It has
        // no parent, so it gets the same first call that add gives to root achievements.
        TAME_MAID = new Achievement("achievement.tlm_tame_maid", "tlm_tame_maid", 0, 0, Items.field_151105_aU, null)
                .func_75966_h().func_75971_g();
        all.add(TAME_MAID);

        // The second and third arguments are the x and y grid position on the page. Each root
        // (parent null) starts a branch, and each branch occupies its own band of y values so the
        // branches do not overlap.
        add(all, "build_altar", 0, -4, null);
        // This lookup only finds "build_altar" because the previous line already stored it. If the
        // two lines were swapped, get would return null and add would quietly turn this entry into
        // a root instead of a child.
        add(all, "pickup_power_point", 3, -4, EVENTS.get("build_altar"));
        add(all, "change_maid_model", 3, 0, TAME_MAID);
        add(all, "change_maid_sound", 3, 2, TAME_MAID);

        add(all, "change_chair_model", 0, 4, null);

        add(all, "switch_task", 0, 10, null);
        add(all, "switch_schedule", 3, 6, EVENTS.get("switch_task"));
        add(all, "maid_backpack", 6, 6, EVENTS.get("switch_schedule"));
        add(all, "maid_kill_mob", 9, 5, EVENTS.get("maid_backpack"));
        add(all, "maid_fishing", 9, 7, EVENTS.get("maid_backpack"));
        add(all, "maid_farm", 6, 9, EVENTS.get("switch_schedule"));
        add(all, "maid_feed_animal", 9, 9, EVENTS.get("maid_farm"));
        add(all, "maid_feed_player", 12, 9, EVENTS.get("maid_feed_animal"));
        add(all, "pickup_maid", 3, 12, EVENTS.get("switch_task"));
        add(all, "take_maid_xp", 6, 11, EVENTS.get("pickup_maid"));
        add(all, "clear_maid_effects", 6, 13, EVENTS.get("pickup_maid"));
        add(all, "use_protect_bauble", 3, 16, EVENTS.get("switch_task"));
        add(all, "use_nimble_fabric", 6, 15, EVENTS.get("use_protect_bauble"));
        add(all, "use_undead_bauble", 9, 15, EVENTS.get("use_nimble_fabric"));
        add(all, "use_item_magnet_bauble", 6, 17, EVENTS.get("use_protect_bauble"));
        add(all, "use_wireless_io", 9, 17, EVENTS.get("use_item_magnet_bauble"));
        add(all, "photo_maid", 3, 20, EVENTS.get("switch_task"));
        add(all, "chisel_statue", 6, 20, EVENTS.get("photo_maid"));
        add(all, "use_servant_bell", 3, 23, EVENTS.get("switch_task"));
        add(all, "use_trumpet", 6, 22, EVENTS.get("use_servant_bell"));
        add(all, "use_red_fox_scroll", 6, 24, EVENTS.get("use_servant_bell"));
        add(all, "use_white_fox_scroll", 9, 24, EVENTS.get("use_red_fox_scroll"));

        add(all, "maid_sit_joy", 0, 29, null);
        add(all, "maid_picnic_eat", 3, 28, EVENTS.get("maid_sit_joy"));
        add(all, "win_gomoku", 6, 27, EVENTS.get("maid_picnic_eat"));
        add(all, "win_cchess", 9, 27, EVENTS.get("win_gomoku"));
        add(all, "win_wchess", 12, 27, EVENTS.get("win_cchess"));
        add(all, "maid_sleep", 6, 29, EVENTS.get("maid_picnic_eat"));
        add(all, "favorability_increased", 3, 32, EVENTS.get("maid_sit_joy"));

        add(all, "any_equipment", 0, 38, null);
        add(all, "eat_enchanted_golden_apple", 3, 36, EVENTS.get("any_equipment"));
        add(all, "lightning_bolt", 6, 36, EVENTS.get("eat_enchanted_golden_apple"));
        add(all, "maid_100_healthy", 9, 36, EVENTS.get("lightning_bolt"));
        add(all, "kill_100", 3, 39, EVENTS.get("any_equipment"));
        add(all, "kill_slime_300", 6, 38, EVENTS.get("kill_100"));
        add(all, "kill_wither", 6, 40, EVENTS.get("kill_100"));
        add(all, "kill_dragon", 9, 40, EVENTS.get("kill_wither"));
        add(all, "maid_fishing_enchanted_book", 3, 42, EVENTS.get("any_equipment"));

        // These three are created after the add calls because DEVOTED needs
        // "favorability_increased" to already be in EVENTS. DEVOTED also gets func_75987_b, the
        // same call add gives the hard kill achievements. RESURRECT gets only the final call,
        // because it has a parent.
        BOARD_WIN = new Achievement("achievement.tlm_board_win", "tlm_board_win", 0, 26, ModItems.GOMOKU_BOARD_STATE, null)
                .func_75966_h().func_75971_g();
        DEVOTED = new Achievement("achievement.tlm_devoted", "tlm_devoted", 6, 32, ModItems.FAVORABILITY_TOOL_FULL, EVENTS.get("favorability_increased"))
                .func_75987_b().func_75971_g();
        RESURRECT = new Achievement("achievement.tlm_resurrect", "tlm_resurrect", 3, -2, ModBlocks.SHRINE, TAME_MAID)
                .func_75971_g();
        // The list order ends up as TAME_MAID first, then the entries from add in call order, then
        // these three. The page array below keeps that order.
        Collections.addAll(all, BOARD_WIN, DEVOTED, RESURRECT);

        // The array passed in is sized to the list, so toArray fills it in place. All achievements
        // created above go on this single page.
        AchievementPage.registerAchievementPage(new AchievementPage("Touhou Little Maid", all.toArray(new Achievement[all.size()])));
    }

    /**
     * The two keys are derived from the id. For example, "kill_100" becomes
     * "achievement.tlm_kill_100" and "tlm_kill_100". icon(id) throws for an id it has no case for,
     * so every new add call needs a matching case there. Reusing an id replaces its EVENTS entry
     * but leaves both achievements in the list.
     */
    private static void add(List<Achievement> all, String id, int x, int y, Achievement parent) {
        Achievement achievement = new Achievement("achievement.tlm_" + id, "tlm_" + id, x, y, icon(id), parent);
        // Achievements without a parent are roots of their own branch
        if (parent == null) {
            achievement.func_75966_h();
        }
        // The hardest kill achievements get the special frame
        if (id.equals("kill_slime_300") || id.equals("kill_wither") || id.equals("kill_dragon")) {
            achievement.func_75987_b();
        }
        // This call is made for every achievement, after the root and special-frame setup above.
        achievement.func_75971_g();
        // The achievement is stored only after it is fully set up, so later add calls can name it
        // as their parent.
        EVENTS.put(id, achievement);
        all.add(achievement);
    }

    /**
     * An unknown id yields null from EVENTS.get, and the overload below then returns on that null
     * achievement.
     */
    public static void award(EntityPlayer player, String id) {
        if (player == null || player.field_70170_p == null || player.field_70170_p.field_72995_K) {
            return;
        }
        award(player, EVENTS.get(id));
    }

    public static void award(EntityPlayer player, Achievement achievement) {
        if (player == null || player.field_70170_p == null || player.field_70170_p.field_72995_K || achievement == null) {
            return;
        }
        // For a server player, the achievement is written through the player's own stats writer
        // via grant(). The writer's func_150879_e result then decides whether func_150876_a is
        // called with the player. Any other EntityPlayer falls back to the player's own
        // func_71029_a.
        if (player instanceof EntityPlayerMP) {
            EntityPlayerMP serverPlayer = (EntityPlayerMP) player;
            grant(player, serverPlayer.func_147099_x(), achievement);
            if (serverPlayer.func_147099_x().func_150879_e()) {
                serverPlayer.func_147099_x().func_150876_a(serverPlayer);
            }
        } else {
            player.func_71029_a(achievement);
        }
    }

    /**
     * Unlike award, this method reads player.field_70170_p without a null check, so callers must
     * pass a player that has a world. The method returns early when that world's field_72995_K
     * flag is set, or when func_77443_a is already true for this achievement.
     */
    public static void grant(EntityPlayer player, StatFileWriter stats, Achievement achievement) {
        if (player.field_70170_p.field_72995_K || stats.func_77443_a(achievement)) {
            return;
        }
        // Forge's EventBus.post returns true when a listener cancels the event. In that case the
        // stat is left unwritten.
        if (MinecraftForge.EVENT_BUS.post(new AchievementEvent(player, achievement))) {
            return;
        }
        // Records the achievement with a value of 1. This line is reached only when none of the
        // checks above returned.
        stats.func_150873_a(player, achievement, 1);
    }

    /**
     * The containsKey check stops unknown ids before the owner is read. An owner that is null or
     * not an EntityPlayer fails the instanceof test, so the call does nothing.
     */
    public static void award(EntityMaid maid, String id) {
        if (!EVENTS.containsKey(id)) {
            return;
        }
        if (maid.func_70902_q() instanceof EntityPlayer) {
            award((EntityPlayer) maid.func_70902_q(), id);
        }
    }

    /**
     * This is the only source of icons for add(), keyed by the same short id. Several cases reuse
     * ModItems.ACHIEVEMENT_ICON and tell their icons apart only by the metadata value 0 to 7 in
     * the third argument.
     */
    private static ItemStack icon(String id) {
        switch (id) {
            case "build_altar":
                return new ItemStack(Blocks.field_150325_L, 1, 14);
            case "pickup_power_point":
                return new ItemStack(ModItems.POWER_POINT);
            case "change_maid_sound":
                return new ItemStack(Blocks.field_150421_aI);
            case "switch_task":
                return new ItemStack(Items.field_151008_G);
            case "switch_schedule":
                return new ItemStack(Items.field_151113_aN);
            case "maid_backpack":
                return new ItemStack(ModItems.MAID_BACKPACK_BIG);
            case "maid_farm":
                return new ItemStack(Items.field_151019_K);
            case "maid_feed_animal":
                return new ItemStack(Items.field_151015_O);
            case "maid_feed_player":
                return new ItemStack(Items.field_151083_be);
            case "maid_kill_mob":
                return new ItemStack(Items.field_151048_u);
            case "maid_fishing":
                return new ItemStack(Items.field_151112_aM);
            case "pickup_maid":
                return new ItemStack(Items.field_151141_av);
            case "take_maid_xp":
                return new ItemStack(Items.field_151062_by);
            case "clear_maid_effects":
                return new ItemStack(Items.field_151117_aB);
            case "use_protect_bauble":
                return new ItemStack(ModItems.FIRE_PROTECT_BAUBLE);
            case "use_nimble_fabric":
                return new ItemStack(ModItems.NIMBLE_FABRIC);
            case "use_item_magnet_bauble":
                return new ItemStack(ModItems.ITEM_MAGNET_BAUBLE);
            case "use_undead_bauble":
                return new ItemStack(ModItems.ULTRAMARINE_ORB_ELIXIR);
            case "use_wireless_io":
                return new ItemStack(ModItems.WIRELESS_IO);
            case "photo_maid":
                return new ItemStack(ModItems.CAMERA);
            case "chisel_statue":
                return new ItemStack(ModItems.CHISEL);
            case "use_servant_bell":
                return new ItemStack(ModItems.SERVANT_BELL);
            case "use_trumpet":
                return new ItemStack(ModItems.TRUMPET);
            case "use_red_fox_scroll":
                return new ItemStack(ModItems.RED_FOX_SCROLL);
            case "use_white_fox_scroll":
                return new ItemStack(ModItems.WHITE_FOX_SCROLL);
            case "favorability_increased":
                return new ItemStack(ModItems.FAVORABILITY_TOOL_ADD);
            case "maid_sit_joy":
                return new ItemStack(ModBlocks.BOOKSHELF);
            case "maid_picnic_eat":
                return new ItemStack(ModBlocks.PICNIC_MAT);
            case "win_gomoku":
                return new ItemStack(ModBlocks.GOMOKU);
            case "win_cchess":
                return new ItemStack(ModBlocks.CCHESS);
            case "win_wchess":
                return new ItemStack(ModBlocks.WCHESS);
            case "maid_sleep":
                return new ItemStack(ModBlocks.MAID_BED);
            case "any_equipment":
                return new ItemStack(Items.field_151028_Y);
            case "maid_fishing_enchanted_book":
                return new ItemStack(Items.field_151134_bR);
            case "change_maid_model":
                return new ItemStack(ModItems.ACHIEVEMENT_ICON, 1, 0);
            case "change_chair_model":
                return new ItemStack(ModItems.ACHIEVEMENT_ICON, 1, 1);
            case "maid_100_healthy":
                return new ItemStack(ModItems.ACHIEVEMENT_ICON, 1, 2);
            case "kill_100":
                return new ItemStack(ModItems.ACHIEVEMENT_ICON, 1, 3);
            case "kill_slime_300":
                return new ItemStack(ModItems.ACHIEVEMENT_ICON, 1, 4);
            case "kill_wither":
                return new ItemStack(ModItems.ACHIEVEMENT_ICON, 1, 5);
            case "kill_dragon":
                return new ItemStack(ModItems.ACHIEVEMENT_ICON, 1, 6);
            case "lightning_bolt":
                return new ItemStack(ModItems.ACHIEVEMENT_ICON, 1, 7);
            case "eat_enchanted_golden_apple":
                return new ItemStack(Items.field_151153_ao, 1, 1);
            default:
                // This throw fires during init() for any id added without a case here.
                // Registration then stops before the page is built.
                throw new IllegalArgumentException("Missing achievement icon: " + id);
        }
    }
}
