/*
 * Drives the maid's GUI pages end to end on the shared host. Each test spawns a maid and opens her
 * pages with open(), then moves between screens with click() and sends packets with send(). Both
 * helpers tick once after acting, so the asserts see the handled result. The @Before hook points
 * the client at the client world, and the @After hook clears the screen, player and world fields
 * so that no open page leaks into the next test.
 */
package com.github.tartaricacid.touhoulittlemaid.gui;

import static org.junit.Assert.*;

import com.github.tartaricacid.touhoulittlemaid.HostTestBase;
import com.github.tartaricacid.touhoulittlemaid.client.gui.*;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.LegacyMaidModelRegistry;
import com.github.tartaricacid.touhoulittlemaid.client.sound.LegacyVoicePacks;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.*;
import com.github.tartaricacid.touhoulittlemaid.init.ModItems;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidGuiHandler;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.*;
import com.github.tartaricacid.touhoulittlemaid.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.network.message.*;
import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.network.internal.EntitySpawnHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.player.*;
import net.minecraft.init.*;
import net.minecraft.inventory.Container;
import net.minecraft.item.*;
import net.minecraftforge.fluids.FluidRegistry;
import org.junit.*;

public class MaidPagesTest extends HostTestBase {
    /**
     * Shared client instance: tests read its current screen field, and reset() clears it.
     */
    Minecraft mc = Minecraft.func_71410_x();
    EntityPlayer localPlayer;

    @Before
    public void client() {
        // The client-side player is kept apart because the tank page's synced values are read from
        // its container, not from the host player's.
        localPlayer = clientPlayer();
        mc.field_71441_e = clientWorld;
    }

    @After
    public void reset() {
        mc.field_71462_r = null;
        mc.field_71439_g = null;
        mc.field_71441_e = null;
    }

    void put(int slot, Object o) {
        // Builds a one-item stack. Anything that is not an Item is cast to Block, so any other
        // type throws ClassCastException.
        player.field_71071_by.func_70299_a(slot, o instanceof Item ? new ItemStack((Item) o) : new ItemStack((net.minecraft.block.Block) o));
    }

    /**
     * The backpack in slot 0 picks the page type: the small backpack gives ContainerMaid and the
     * tank backpack gives ContainerMaidTank. The method returns the container the host player has
     * open after the second call.
     */
    Container open(EntityMaid m, Item backpack) {
        put(0, backpack);
        player.func_70998_m(m);
        // the host spawns her client copy, whose pages the client opens
        EntitySpawnHandler.spawn(m, clientWorld);
        // The second call comes after the spawn, so the page opened on the client has a
        // client-side maid to show.
        player.func_70998_m(m);
        return player.field_71070_bA;
    }

    void send(IMessage msg) {
        NetworkHandler.channel.sendToServer(msg);
        tick(1);
    }

    /**
     * Returns whatever screen is showing after one tick, which can be a new page that the button
     * switched to.
     */
    GuiScreen click(int id) {
        mc.field_71462_r.clickButton(id);
        tick(1);
        return mc.field_71462_r;
    }

    @Test
    public void pagesTabsAndShiftClick() {
        EntityMaid m = maid();
        Container k = open(m, ModItems.MAID_BACKPACK_SMALL);
        assertEquals(ContainerMaid.class, k.getClass());
        assertEquals(GuiMaid.class, mc.field_71462_r.getClass());
        ItemStack dirt = new ItemStack(Blocks.field_150346_d);
        // Slot 17 accepts dirt and slot 18 refuses it, which pins where the small backpack's slots
        // end.
        assertTrue(k.func_75139_a(17).func_75214_a(dirt));
        assertFalse(k.func_75139_a(18).func_75214_a(dirt));
        put(9, Items.field_151028_Y);
        put(10, Items.field_151028_Y);
        // Inventory index 9 appears here as container slot 42 (index + 33). The first shift-click
        // fills equipment slot 4, so the second one, with the same item, falls through to
        // inventory slot 0.
        k.func_82846_b(player, 42);
        k.func_82846_b(player, 43);
        assertNotNull(m.func_71124_b(4));
        assertNotNull(m.getMaidInventory().func_70301_a(0));
        // Shift-clicking container slot 2 moves the equipped item back out, leaving equipment slot
        // 4 empty.
        k.func_82846_b(player, 2);
        assertNull(m.func_71124_b(4));
        assertTrue(click(0) instanceof GuiMaidEquipment);
        // Switching pages replaces the player's open container, so k must be read again.
        k = player.field_71070_bA;
        assertTrue(k instanceof ContainerMaidEquipment);
        put(11, ModItems.WIRELESS_IO);
        // On this page too, inventory index 11 sits at container slot 44, and the item goes to
        // bauble slot 0.
        k.func_82846_b(player, 44);
        assertEquals(ModItems.WIRELESS_IO, m.getMaidBaubleInventory().func_70301_a(0).func_77973_b());
        // non-owner and far owner: no page
        EntityPlayerMP o = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), "O"));
        o.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151097_aZ));
        o.func_70998_m(m);
        // The other player still has only their own inventory container open, so the call opened
        // no maid page.
        assertSame(o.field_71069_bz, o.field_71070_bA);
        assertEquals(12, m.getBackpackCapacity());
        // Moving to x 12.5 puts the owner out of range, so the request below is ignored and the
        // equipment page stays on screen.
        player.func_70107_b(12.5, 64, 0.5);
        send(new MessageOpenMaidGui(m.func_145782_y(), MaidGuiHandler.MAID_BACKPACK));
        assertTrue(mc.field_71462_r instanceof GuiMaidEquipment);
    }

    @Test
    public void tankFurnaceAndCraftingPages() {
        Container k = open(maid(), ModItems.TANK_BACKPACK);
        put(9, Items.field_151131_as);
        // On the tank page, inventory index 9 is container slot 24. The ticks let the fluid values
        // reach the client container checked below.
        k.func_82846_b(player, 24);
        tick(3);
        ContainerMaidTank t = (ContainerMaidTank) localPlayer.field_71070_bA;
        assertEquals(1000, t.amount);
        assertEquals(FluidRegistry.WATER.getID(), t.fluidId);
        // A second maid with the furnace backpack; on this page, inventory indexes 9 and 10 are
        // container slots 3 and 4.
        k = open(maid(), ModItems.FURNACE_BACKPACK);
        put(9, Blocks.field_150347_e);
        put(10, Items.field_151044_h);
        k.func_82846_b(player, 3);
        k.func_82846_b(player, 4);
        tick(201);
        assertEquals(Item.func_150898_a(Blocks.field_150348_b), k.func_75139_a(2).func_75211_c().func_77973_b());
        // taking smelted output grants its experience
        k.func_75141_a(2, new ItemStack(Blocks.field_150348_b, 10));
        k.func_75144_a(2, 0, 0, player);
        // Checks for an XPOrb within one block of the player's bounding box after the output stack
        // of 10 is taken.
        assertFalse(world.func_72872_a(EntityXPOrb.class, player.field_70121_D.func_72314_b(1, 1, 1)).isEmpty());
        // Clears the stack left by the click so that the crafting page starts empty-handed.
        player.field_71071_by.func_70437_b(null);
        k = open(maid(), ModItems.CRAFTING_TABLE_BACKPACK);
        k.func_75141_a(1, new ItemStack(Blocks.field_150364_r));
        // One click on result slot 0 must put 4 items into inventory slot 8 and use up the single
        // input in slot 1.
        k.func_75144_a(0, 0, 1, player);
        assertEquals(4, player.field_71071_by.func_70301_a(8).field_77994_a);
        assertNull(k.func_75139_a(1).func_75211_c());
    }

    @Test
    public void attackList() {
        EntityMaid m = maid();
        EntitySlime s = new EntitySlime(world);
        s.func_70107_b(3.5, 64, 0.5);
        world.func_72838_d(s);
        List<String> ids = new ArrayList<String>();
        // Valid ids are sorted so that ids.get(0) matches the first row, which button 10 toggles
        // before any search.
        for (Object id : EntityList.field_75625_b.keySet()) {
            if (MaidAttackList.validId((String) id)) ids.add((String) id);
        }
        Collections.sort(ids);
        Container k = open(m, ModItems.MAID_BACKPACK_SMALL);
        // Button 3 opens the attack list; g keeps that screen for the search-field input below.
        GuiScreen g = click(3);
        click(10);
        assertEquals(MaidAttackList.HOSTILE, MaidAttackList.get(m, ids.get(0)));
        // Clicking at the centre x and y 40 focuses the search field. Typing "lim" narrows the
        // list so the next button 10 acts on Slime.
        g.clickAt(g.field_146294_l / 2, 40);
        for (char ch : "lim".toCharArray()) g.handleKey(ch, 0);
        assertTrue(CombatTargeting.isValidTarget(m, s, 16));
        click(10);
        assertEquals(MaidAttackList.HOSTILE, MaidAttackList.get(m, "Slime"));
        // A second toggle moves Slime from HOSTILE to NEUTRAL, and that alone removes it as a
        // target.
        click(10);
        assertEquals(MaidAttackList.NEUTRAL, MaidAttackList.get(m, "Slime"));
        assertFalse(CombatTargeting.isValidTarget(m, s, 16));
        assertTrue(click(2) instanceof GuiMaid);
        // Going back to GuiMaid opened a new container, so the old one must not be reused.
        assertNotSame(k, player.field_71070_bA);
    }

    @Test
    public void skinsAndVoicePacks() {
        EntityMaid m = maid();
        // Ids missing from the registries; button 10 on each page below resets them to the first
        // or default entry.
        m.setModelId("touhou_little_maid:x");
        m.setSoundPackId("x");
        open(m, ModItems.MAID_BACKPACK_SMALL);
        assertTrue(click(2) instanceof GuiMaidSkins);
        click(10);
        assertEquals(LegacyMaidModelRegistry.DEFAULT, m.getModelId());
        assertTrue(click(3) instanceof GuiPackChoice);
        click(10);
        assertEquals(LegacyVoicePacks.INSTANCE.packs().get(0), m.getSoundPackId());
        assertTrue(click(2) instanceof GuiMaidSkins);
        assertEquals(GuiMaid.class, click(2).getClass());
        // A skin message carrying the model id "Bad" must be refused, leaving the model at
        // DEFAULT.
        send(new MessageMaidSkin(m, "Bad", "x"));
        assertEquals(LegacyMaidModelRegistry.DEFAULT, m.getModelId());
    }
}
