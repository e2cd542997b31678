/*
 * Drives a tamed maid from maid() through interactions and behaviours on the host server: taming,
 * renaming, carrying, experience bottles, effect foods, tip keys, snack cabinet eating, saving,
 * sleeping, following, wireless IO, feeding, backpacks and tombstones. The helpers fill a player's
 * field_70461_c slot, total dropped counts of one item, add a second player B who never owns the
 * maid, and tell whether a player has ContainerMaid open. Most steps are func_70998_m clicks
 * followed by assertions, or runs of ticks.
 */
package com.github.tartaricacid.touhoulittlemaid.entity;

import static org.junit.Assert.*;

import com.github.tartaricacid.touhoulittlemaid.HostTestBase;
import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityTombstone;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModBlocks;
import com.github.tartaricacid.touhoulittlemaid.init.ModItems;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.ContainerMaid;
import com.github.tartaricacid.touhoulittlemaid.item.ItemWirelessIO;
import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.internal.EntitySpawnHandler;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.Test;

public class MaidJobsTest extends HostTestBase {
    ItemStack hold(EntityPlayer p, Item i, int n, int d) {
        ItemStack s = i == null ? null : new ItemStack(i, n, d);
        p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, s);
        return s;
    }

    ItemStack hold(Item i, int n) {
        return hold(player, i, n, 0);
    }

    int dropped(Item i) {
        int n = 0;
        for (Object o : world.field_72996_f) {
            if (o instanceof EntityItem && !((Entity) o).field_70128_L && ((EntityItem) o).func_92059_d().func_77973_b() == i) {
                // Stack sizes are summed, so one entity holding 2 counts as 2.
                n += ((EntityItem) o).func_92059_d().field_77994_a;
            }
        }
        return n;
    }

    EntityPlayerMP other() {
        // A fresh random UUID keeps B from ever matching the maid's owner string.
        EntityPlayerMP p = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), "B"));
        p.func_70107_b(0.5, 64, 1.5);
        world.func_72838_d(p);
        return p;
    }

    boolean paged(EntityPlayer p) {
        return p.field_71070_bA instanceof ContainerMaid;
    }

    @Test
    public void tameWithCakeThenOpenPage() {
        EntityMaid m = maid();
        // Untaming her and blanking the owner make the helper's maid wild for this test.
        m.func_70903_f(false);
        m.func_152115_b("");
        hold(Items.field_151083_be, 1);
        assertFalse(player.func_70998_m(m));
        ItemStack cake = hold(Items.field_151105_aU, 2);
        // A stack of 2 of the cake item tames her for this player's UUID and costs exactly one,
        // leaving 1.
        assertTrue(player.func_70998_m(m));
        assertTrue(m.func_70909_n());
        assertEquals(player.func_110124_au().toString(), m.getOwnerId());
        assertEquals(1, cake.field_77994_a);
        EntityPlayerMP b = other();
        // B's click on a tamed maid must fail, and no page may open for either player.
        assertFalse(b.func_70998_m(m) || paged(b) || paged(player));
        hold(null, 0);
        assertTrue(player.func_70998_m(m) && paged(player));
    }

    @Test
    public void renameWithNameTag() {
        EntityMaid m = maid();
        EntityPlayerMP b = other();
        hold(b, Items.field_151057_cb, 1, 0).func_151001_c("Bad");
        // A name tag from B is refused and leaves her unnamed; the owner's Ann tag renames her and
        // is used up.
        assertFalse(b.func_70998_m(m));
        assertEquals("", m.func_94057_bL());
        hold(Items.field_151057_cb, 1).func_151001_c("Ann");
        assertTrue(player.func_70998_m(m));
        assertEquals("Ann", m.func_94057_bL());
        assertNull(player.func_70694_bm());
        // blank tag: the client's click on her client copy opens the name screen, Done renames on the server
        Minecraft mc = Minecraft.func_71410_x();
        hold(Items.field_151057_cb, 1);
        EntityPlayer c = clientPlayer();
        c.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151057_cb));
        try {
            assertTrue(c.func_70998_m(EntitySpawnHandler.spawn(m, clientWorld)));
            // Typing e after Ann gives Anne, clickButton(0) must succeed, and one tick later the
            // server has renamed her and used up the blank tag.
            mc.field_71462_r.handleKey('e', 18);
            assertTrue(mc.field_71462_r.clickButton(0));
            tick(1);
        } finally {
            mc.field_71439_g = null;
            mc.func_147108_a(null);
        }
        assertEquals("Anne", m.func_94057_bL());
        assertNull(player.func_70694_bm());
    }

    @Test
    public void carryAndPutDown() throws Exception {
        // Five runs, each on a fresh host world, try one way to end a carry. Run 0 logs the player
        // out, run 1 posts a dimension change, run 2 deals 1000 damage, and runs 3 and 4 post a
        // right-click on air.
        for (int i = 0; i < 5; i++) {
            startHost();
            EntityMaid m = maid();
            // Clicking her with field_151141_av starts a carry, and after one tick she rides the
            // player.
            hold(Items.field_151141_av, 1);
            assertTrue(player.func_70998_m(m));
            tick(1);
            assertSame(player, m.field_70154_o);
            if (i == 4) {
                // Run 4 roofs a 7 by 7 area at y 65, so the put-down has to use the player's own
                // column.
                for (int x = -3; x <= 3; x++) {
                    for (int z = -3; z <= 3; z++) {
                        world.func_147449_b(x, 65, z, Blocks.field_150348_b);
                    }
                }
            }
            if (i == 0) {
                server.func_71203_ab().func_72367_e(player);
            } else if (i == 1) {
                FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerChangedDimensionEvent(player, 0, 1));
            } else if (i == 2) {
                player.func_70097_a(DamageSource.field_76376_m, 1000);
            } else {
                MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, world));
            }
            assertNull(m.field_70154_o);
            assertNull(player.field_70153_n);
            assertEquals(64, m.field_70163_u, 0);
            double dx = Math.abs(m.field_70165_t - 0.5), dz = Math.abs(m.field_70161_v - 0.5);
            // Without the roof she lands at y 64, off the player's column but within 2 blocks on
            // each axis; with the roof she lands exactly at (0.5, 64, 0.5).
            assertTrue(i == 4 ? dx + dz == 0 : dx + dz > 0 && dx <= 2 && dz <= 2);
        }
    }

    @Test
    public void experienceBottles() {
        EntityMaid m = maid();
        // Worked numbers: 30 experience drops two filled bottles and leaves 6, so each bottle
        // costs (30 - 6) / 2 = 12, and the 5 empties fall to 3. With 6 left, a second click uses
        // none.
        m.setMaidExperience(30);
        ItemStack bottles = hold(Items.field_151069_bo, 5);
        player.func_70095_a(true);
        assertTrue(player.func_70998_m(m));
        assertEquals(2, dropped(Items.field_151062_by));
        assertEquals(6, m.getMaidExperience());
        assertEquals(3, bottles.field_77994_a);
        player.func_70998_m(m);
        assertEquals(3, bottles.field_77994_a);
    }

    @Test
    public void appleMilkPotion() {
        EntityMaid m = maid();
        player.func_70095_a(true);
        // Data value 1 of field_151153_ao is used up and gives four effects lasting 400, 2400,
        // 6000 and 6000 ticks.
        hold(player, Items.field_151153_ao, 1, 1);
        assertTrue(player.func_70998_m(m));
        assertNull(player.func_70694_bm());
        int[] ticks = {400, 2400, 6000, 6000};
        Potion[] potions = {Potion.field_76428_l, Potion.field_76444_x, Potion.field_76429_m, Potion.field_76426_n};
        for (int i = 0; i < 4; i++) {
            assertEquals(ticks[i], m.func_70660_b(potions[i]).func_76459_b());
        }
        // The milk bucket clears every effect and leaves an empty bucket; the data-3 potion adds
        // field_76426_n and leaves an empty bottle.
        hold(Items.field_151117_aB, 1);
        assertTrue(player.func_70998_m(m));
        assertTrue(m.func_70651_bq().isEmpty());
        assertSame(Items.field_151133_ar, player.func_70694_bm().func_77973_b());
        hold(player, Items.field_151068_bn, 1, 3);
        assertTrue(player.func_70998_m(m));
        assertTrue(m.func_70644_a(Potion.field_76426_n));
        assertSame(Items.field_151069_bo, player.func_70694_bm().func_77973_b());
    }

    @Test
    public void tipKeys() {
        EntityMaid m = maid();
        String p = "overlay.touhou_little_maid.legacy.";
        Item[] items = {Items.field_151068_bn, Items.field_151068_bn, Items.field_151069_bo, Items.field_151141_av,
                Items.field_151057_cb, Items.field_151153_ao, Items.field_151117_aB, Items.field_151097_aZ, Items.field_151083_be};
        // Keys are compared without the prefix, and an empty string means no tip. Index 1 uses
        // data 16385; the others use data 0.
        String[] keys = {"potion", "", "experience_empty", "saddle", "name_edit", "golden_apple", "milk", "", ""};
        for (int i = 0; i < items.length; i++) {
            String key = MaidPotionInteraction.tip(m, player, new ItemStack(items[i], 1, i == 1 ? 16385 : 0));
            assertEquals(keys[i], key.isEmpty() ? "" : key.substring(p.length()));
        }
        ItemStack tag = new ItemStack(Items.field_151057_cb);
        // The named tag gives name_apply to the owner and no tip to B.
        assertEquals(p + "name_apply", MaidPotionInteraction.tip(m, player, tag.func_151001_c("A")));
        assertEquals("", MaidPotionInteraction.tip(m, other(), tag));
        // With one bottle's worth of experience, hunger 50 and a small backpack, the items at
        // indices 2, 7 and 8 give the experience, backpack and food tips.
        m.setMaidExperience(MaidExperienceBottleInteraction.XP_PER_BOTTLE);
        m.setHunger(50);
        hold(ModItems.MAID_BACKPACK_SMALL, 1);
        player.func_70998_m(m);
        String[] more = {"experience", "backpack", "food"};
        for (int i = 0; i < 3; i++) {
            assertEquals(p + more[i], MaidPotionInteraction.tip(m, player, new ItemStack(items[new int[]{2, 7, 8}[i]])));
        }
        m.func_70903_f(false);
        assertEquals(p + "tame", MaidPotionInteraction.tip(m, player, new ItemStack(Items.field_151105_aU)));
    }

    @Test
    public void eatsCakeOnSnackCabinet() {
        EntityMaid m = maid();
        // With field_150414_aQ on the cabinet, 200 ticks of home mode at hunger 50 leave that
        // block's func_72805_g value at 1. They also give 1 favorability and 4 hunger (50 to 54),
        // and she ends with squared distance at most 4 from its centre.
        world.func_147449_b(5, 64, 0, ModBlocks.SNACK_CABINET);
        world.func_147449_b(5, 65, 0, Blocks.field_150414_aQ);
        m.setHunger(50);
        m.setHomeMode(true);
        tick(200);
        assertEquals(1, world.func_72805_g(5, 65, 0));
        assertEquals(1, m.getFavorabilityManager().getFavorability());
        assertEquals(54, m.getHunger());
        assertTrue(m.func_70092_e(5.5, 65.5, 0.5) <= 4);
    }

    @Test
    public void saveAndLoad() {
        EntityMaid m = maid();
        m.setModelId("a:b");
        m.setSoundPackId("c");
        m.setTaskId("touhou_little_maid:grass");
        m.setHomeMode(true);
        m.setMaidSitting(true);
        m.setHunger(40);
        m.setMaidExperience(7);
        // Every value set here must survive a write, read and write round trip unchanged.
        m.getFavorabilityManager().apply("x", 3, 99);
        m.getTaskData("k").func_74768_a("v", 2);
        hold(ModItems.TANK_BACKPACK, 1);
        player.func_70998_m(m);
        IInventory[] inv = {m.getMaidEquipmentInventory(), m.getMaidInventory(), m.getMaidTaskInventory(),
                m.getMaidBaubleInventory(), m.getTankInventory(), m.getFurnaceInventory()};
        for (IInventory v : inv) {
            // Slot 1 of each inventory gets 2 of field_151133_ar, except the tank inventory, whose
            // slot 0 gets 2 of field_151117_aB.
            v.func_70299_a(v == inv[4] ? 0 : 1, new ItemStack(v == inv[4] ? Items.field_151117_aB : Items.field_151133_ar, 2));
        }
        tick(1);
        NBTTagCompound a = new NBTTagCompound();
        m.func_70109_d(a);
        // Schedule is overwritten as the plain string NIGHT, so the loader must read that form and
        // write it back identically.
        a.func_74778_a("Schedule", "NIGHT");
        EntityMaid n = new EntityMaid(world);
        n.func_70020_e(a);
        NBTTagCompound b = new NBTTagCompound();
        n.func_70109_d(b);
        assertEquals(a, b);
        assertEquals(EntityMaid.Schedule.NIGHT, n.getSchedule());
        assertEquals("milk", n.getBackpackFluid());
        assertEquals(1000, n.getBackpackFluidAmount());
        assertEquals(18, n.getBackpackCapacity());
        assertTrue(n.func_70906_o() && n.isHomeMode() && !n.isPositionWithinRestriction(30, 64, 0));
        assertEquals("a:b c touhou_little_maid:grass 40 7 3 2", n.getModelId() + " " + n.getSoundPackId() + " " + n.getTaskId()
                + " " + n.getHunger() + " " + n.getMaidExperience() + " " + n.getFavorabilityManager().getFavorability()
                + " " + n.getTaskData("k").func_74762_e("v"));
        // Expected counts are 2 everywhere except main slot 1 (3) and tank slot 0 (1); together
        // with the 1000 milk, these show one tick of tank work before the save.
        for (int i = 0; i < 6; i++) {
            assertEquals(i == 4 ? 1 : i == 1 ? 3 : 2, new IInventory[]{n.getMaidEquipmentInventory(), n.getMaidInventory(), n.getMaidTaskInventory(),
                    n.getMaidBaubleInventory(), n.getTankInventory(), n.getFurnaceInventory()}[i].func_70301_a(i == 4 ? 0 : 1).field_77994_a);
        }
    }

    @Test
    public void sleepsAtNightInHomeMode() {
        EntityMaid m = maid();
        m.setTaskId("touhou_little_maid:grass");
        m.setHomeMode(true);
        // The field_150329_H block at (3, 64, 0) survives while she sleeps at time 18000. It is
        // gone once time 1000 wakes her and the grass task runs.
        world.func_147449_b(3, 64, 0, Blocks.field_150329_H);
        world.func_72877_b(18000);
        tick(40);
        assertTrue(m.isMaidSleeping());
        assertSame(Blocks.field_150329_H, world.func_147439_a(3, 64, 0));
        world.func_72877_b(1000);
        tick(40);
        assertFalse(m.isMaidSleeping());
        assertSame(Blocks.field_150350_a, world.func_147439_a(3, 64, 0));
    }

    @Test
    public void followsOrStaysHome() {
        // The home maid must hold x 14.5 within 0.01 over 100 ticks. The other must come from 14
        // blocks away to within 3 blocks of the player, a squared distance under 9.
        EntityMaid home = maid(), follow = maid();
        home.func_70107_b(14.5, 64, 0.5);
        follow.func_70107_b(-13.5, 64, 0.5);
        home.setHomeMode(true);
        tick(100);
        assertEquals(14.5, home.field_70165_t, 0.01);
        assertTrue(follow.func_70068_e(player) < 9);
    }

    @Test
    public void wirelessIoMovesOnePerTick() {
        EntityMaid m = maid();
        world.func_147449_b(3, 64, 3, Blocks.field_150486_ae);
        IInventory chest = (IInventory) world.func_147438_o(3, 64, 3);
        ItemStack io = new ItemStack(ModItems.WIRELESS_IO);
        io.func_77973_b().func_77648_a(io, player, world, 3, 64, 3, 1, 0, 0, 0);
        // With ExcludedSlots [0], the first tick moves one item from chest slot 5 into the maid's
        // slot 1 and leaves her slot 0 empty.
        ItemWirelessIO.getData(io).func_74783_a("ExcludedSlots", new int[]{0});
        m.getMaidBaubleInventory().func_70299_a(0, io);
        chest.func_70299_a(5, new ItemStack(Items.field_151133_ar, 3));
        tick(1);
        assertEquals(2, chest.func_70301_a(5).field_77994_a);
        assertNull(m.getMaidInventory().func_70301_a(0));
        assertEquals(1, m.getMaidInventory().func_70301_a(1).field_77994_a);
        player.func_70095_a(true);
        // Using the IO while sneaking reverses the flow, and the next tick moves that item into
        // chest slot 0.
        io.func_77973_b().func_77659_a(io, world, player);
        tick(1);
        assertEquals(1, chest.func_70301_a(0).field_77994_a);
        assertNull(m.getMaidInventory().func_70301_a(1));
    }

    @Test
    public void foodOnlyWhenHurtOrHungry() {
        EntityMaid m = maid();
        ItemStack beef = hold(Items.field_151083_be, 3);
        player.func_70998_m(m);
        assertEquals(3, beef.field_77994_a);
        // At full health the beef is refused; at health 5 one piece is eaten and health rises by 8
        // to 13.
        m.func_70606_j(5);
        assertTrue(player.func_70998_m(m));
        assertEquals(2, beef.field_77994_a);
        assertEquals(13, m.func_110143_aJ(), 0);
    }

    @Test
    public void backpackOnAndShearsOff() {
        EntityMaid m = maid();
        ItemStack pack = hold(ModItems.MAID_BACKPACK_BIG, 2);
        // The first big backpack gives 36 slots and uses one of the 2; a second click changes
        // nothing.
        assertTrue(player.func_70998_m(m));
        assertEquals(36, m.getBackpackCapacity());
        assertEquals(1, pack.field_77994_a);
        player.func_70998_m(m);
        assertEquals(1, pack.field_77994_a);
        player.func_71053_j();
        // Slot 20 lies beyond the 6 slots left after the shears, so removing the pack drops both
        // the pack and that item.
        m.getMaidInventory().func_70299_a(20, new ItemStack(Items.field_151133_ar));
        hold(Items.field_151097_aZ, 1);
        assertTrue(player.func_70998_m(m));
        assertEquals(6, m.getBackpackCapacity());
        assertEquals(2, dropped(ModItems.MAID_BACKPACK_BIG) + dropped(Items.field_151133_ar));
        assertFalse(paged(player));
    }

    @Test
    public void tamedMaidLeavesTombstone() {
        // Both maids take 1000 damage, but only the tamed, named one leaves a tombstone, which
        // records her name and the owner's UUID.
        EntityMaid m = maid(), wild = maid();
        m.func_94058_c("Ann");
        wild.func_70903_f(false);
        m.func_70097_a(DamageSource.field_76376_m, 1000);
        wild.func_70097_a(DamageSource.field_76376_m, 1000);
        int n = 0;
        for (Object o : world.field_72996_f) {
            if (o instanceof EntityTombstone) {
                n++;
                assertEquals("Ann " + player.func_110124_au(), ((EntityTombstone) o).getMaidName() + " " + ((EntityTombstone) o).getOwnerId());
            }
        }
        assertEquals(1, n);
    }
}
