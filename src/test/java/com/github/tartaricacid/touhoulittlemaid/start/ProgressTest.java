/*
 * Checks player progress and maid tracking. Achievements are granted only when awarded with the
 * achievement object, and kill counts live in the maid's task data. Model and equipment
 * achievements come from checks that run as the world ticks. The trumpet gathers only the player's
 * own maids, and the tracking data keeps a tombstone after a maid dies. The test also covers the
 * crossbow tooltip and the icon names the achievement icon item registers.
 */
package com.github.tartaricacid.touhoulittlemaid.start;

import static org.junit.Assert.*;

import com.github.tartaricacid.touhoulittlemaid.HostTestBase;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;
import com.github.tartaricacid.touhoulittlemaid.init.ModItems;
import com.github.tartaricacid.touhoulittlemaid.world.MaidTrackingData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraftforge.common.AchievementPage;
import org.junit.Test;

public class ProgressTest extends HostTestBase {
    private boolean has(String id) {
        // Looks the achievement up by id in EVENTS and asks the player's stats whether it is
        // unlocked.
        return player.func_147099_x().func_77443_a(ModAchievements.EVENTS.get(id));
    }

    @Test
    public void achievementsByIdReferenceKillsAndObservedState() {
        assertEquals(47, AchievementPage.getAchievementPage("Touhou Little Maid").getAchievements().size());
        // Awarding with a plain id string grants nothing; only the achievement object does.
        ModAchievements.award(player, "tame_maid");
        assertFalse(player.func_147099_x().func_77443_a(ModAchievements.TAME_MAID));
        ModAchievements.award(player, ModAchievements.TAME_MAID);
        assertTrue(player.func_147099_x().func_77443_a(ModAchievements.TAME_MAID));

        EntityMaid maid = maid();
        NBTTagCompound progress = maid.getTaskData("touhou_little_maid:achievement_progress");
        // Starting at 99, one credited kill reaches 100, granting kill_100 but not the slime 300
        // goal.
        progress.func_74768_a("Kills", 99);
        EntitySlime slime = new EntitySlime(world);
        slime.func_70107_b(3, 64, 3);
        world.func_72838_d(slime);
        slime.func_70097_a(DamageSource.func_76358_a(maid), 1000);
        assertEquals(100, progress.func_74762_e("Kills"));
        assertEquals(1, progress.func_74762_e("Slimes"));
        assertTrue(has("maid_kill_mob") && has("kill_100") && !has("kill_slime_300"));

        // Before the changes, 20 ticks grant neither achievement; after the model and equipment
        // change, 20 more ticks grant both.
        tick(20);
        assertFalse(has("change_maid_model") || has("any_equipment"));
        maid.setModelId("touhou_little_maid:other");
        maid.getMaidEquipmentInventory().func_70299_a(0, new ItemStack(ModItems.TRUMPET));
        tick(20);
        assertTrue(has("change_maid_model") && has("any_equipment"));
    }

    @Test
    public void trumpetCallsOwnMaids() {
        // The stray maid is spawned without an owner, so the trumpet must leave it at x 12.
        EntityMaid a = maid(), b = maid(), stray = new EntityMaid(world);
        a.func_70107_b(10, 64, 10);
        b.func_70107_b(-9, 64, 4);
        b.setMaidSitting(true);
        stray.func_70107_b(12, 64, 0);
        world.func_72838_d(stray);
        ItemStack trumpet = new ItemStack(ModItems.TRUMPET);
        assertSame(trumpet, ModItems.TRUMPET.func_77659_a(trumpet, world, player));
        // Both owned maids end close to the player but not on the same spot, and the sitting maid
        // stands up.
        assertTrue(a.func_70068_e(player) < 3 && b.func_70068_e(player) < 3 && a.func_70068_e(b) > 0.5);
        assertFalse(b.func_70906_o());
        assertEquals(12, stray.field_70165_t, 0);
        assertTrue(has("use_trumpet"));
    }

    @Test
    public void trackingKeepsMaidsAndTombstones() {
        EntityMaid maid = maid();
        String owner = maid.getOwnerId();
        // Two ticks let the tracking data record the maid.
        tick(2);
        MaidTrackingData data = MaidTrackingData.get(world);
        assertEquals(maid.func_110124_au(), data.owned(owner, false).get(0).id);
        maid.func_70097_a(DamageSource.field_76376_m, 1000);
        assertTrue(data.owned(owner, false).isEmpty());
        NBTTagCompound saved = new NBTTagCompound();
        // Writes and reads back the data; passing true to owned() lists the tombstone, which keeps
        // the dead maid's x and name.
        data.func_76187_b(saved);
        MaidTrackingData loaded = new MaidTrackingData();
        loaded.func_76184_a(saved);
        MaidTrackingData.Entry tomb = loaded.owned(owner, true).get(0);
        assertEquals(maid.field_70165_t, tomb.x, 0.01);
        assertEquals(maid.func_70005_c_(), tomb.name);
    }

    @Test
    public void rangedWeaponsAndAchievementIcon() {
        List<String> lines = new ArrayList<String>();
        ModItems.CROSSBOW.func_77624_a(new ItemStack(ModItems.CROSSBOW), player, lines, false);
        assertEquals("A ranged weapon for maids", lines.get(0));

        final Map<IIcon, String> icons = new HashMap<IIcon, String>();
        ModItems.ACHIEVEMENT_ICON.func_94581_a(name -> {
            IIcon icon = new IIcon() {};
            icons.put(icon, name);
            // substring(19) drops the 19-character "touhou_little_maid:" prefix to find the
            // texture file.
            assertNotNull(name, getClass().getResource("/assets/touhou_little_maid/textures/items/" + name.substring(19) + ".png"));
            return icon;
        });
        assertEquals(8, icons.size());
        ItemStack kill100 = ModAchievements.EVENTS.get("kill_100").field_75990_d;
        // Each icon name maps to the achievement's stack damage value; damage 99 gives
        // change_maid_model.
        assertEquals("touhou_little_maid:kill_100", icons.get(kill100.func_77973_b().func_77617_a(kill100.func_77960_j())));
        assertEquals("touhou_little_maid:change_maid_model", icons.get(ModItems.ACHIEVEMENT_ICON.func_77617_a(99)));
    }
}
