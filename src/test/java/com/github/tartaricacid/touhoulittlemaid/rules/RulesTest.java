/*
 * Checks the limits the mod places on input and state: altar recipe JSON files, animation formula
 * scripts, wireless IO transfers between a maid and a chest or furnace, the picnic basket
 * container, attack list and name packets, and edible blocks with the feed task. Tests share the
 * host world, player and tick() from HostTestBase. The altar test puts the default recipes back in
 * finally, so tests that run later see the built-in set.
 */
package com.github.tartaricacid.touhoulittlemaid.rules;

import static com.github.tartaricacid.touhoulittlemaid.entity.task.MaidAttackList.*;
import static org.junit.Assert.*;

import com.github.tartaricacid.touhoulittlemaid.*;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.animation.*;
import com.github.tartaricacid.touhoulittlemaid.crafting.*;
import com.github.tartaricacid.touhoulittlemaid.entity.ai.*;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.*;
import com.github.tartaricacid.touhoulittlemaid.init.*;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidGuiHandler;
import com.github.tartaricacid.touhoulittlemaid.item.*;
import com.github.tartaricacid.touhoulittlemaid.network.*;
import com.github.tartaricacid.touhoulittlemaid.network.message.*;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import io.netty.buffer.*;
import java.io.*;
import java.nio.file.Files;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.passive.*;
import net.minecraft.init.*;
import net.minecraft.inventory.*;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.DamageSource;
import org.junit.Test;

public class RulesTest extends HostTestBase {
    /**
     * Recipe folder for the altar test; put() writes into it.
     */
    File dir;

    void put(String n, String t) throws IOException {
        // Overwrites any file of the same name, which lets the bad-key loop reuse z.json.
        Files.write(new File(dir, n).toPath(), t.getBytes("UTF-8"));
    }

    static ItemStack plank() {
        // Damage value 3, which the planks tag in r.json must still match.
        return new ItemStack(Blocks.field_150344_f, 1, 3);
    }

    @Test
    public void altarFileRules() throws IOException {
        // The "sub" folder is not created, so the first load runs on a missing folder and must not
        // throw.
        dir = new File(Files.createTempDirectory("alt").toFile(), "sub");
        try {
            LegacyAltarRecipeLoader.load(dir);
            // replace:true swaps the built-in bookshelf recipe for planks to 2 diamonds at power
            // 0.
            put("r.json", "{id:'touhou_little_maid:bookshelf',replace:true,power:0,ingredients:[{tag:'minecraft:planks'}],output:{item:'minecraft:diamond',count:2}}");
            // Deeply nested arrays and an ore ingredient are accepted. Power 1.25 becomes cost
            // 1250, and a lightning output carries no item stack.
            put("n.json", "{id:'t:n',power:1.25,ingredients:[[[[{item:'minecraft:stick',meta:1}]]],{ore:'ingotGold'}],output:{lightning:true}}");
            LegacyAltarRecipeLoader.load(dir);
            assertEquals(2, LegacyAltarRecipes.find(new ItemStack[]{plank()}).output().field_77994_a);
            LegacyAltarRecipes.Recipe r = LegacyAltarRecipes.find(new ItemStack[]{new ItemStack(Items.field_151055_y, 1, 1), new ItemStack(Items.field_151043_k)});
            assertTrue(r.isLightning() && r.cost() == 1250 && r.output() == null);
            // later keys win
            for (String bad : new String[]{"id:'T:a'", "id:'touhou_little_maid:broom'", "id:'t:n'", "power:0.0001", "power:NaN",
                "type:'minecraft:crafting'", "ingredients:[]", "ingredients:[1,1,1,1,1,1,1]", "ingredients:[{item:'minecraft:nope'}]",
                "ingredients:[{item:'minecraft:dye',ore:'ingotIron'}]", "ingredients:[{tag:'forge:gems/diamond'}]", "ingredients:[{ore:'nope'}]",
                "ingredients:[{item:'minecraft:dye',meta:-2}]", "ingredients:[{item:'minecraft:dye',meta:1.5}]",
                "ingredients:[[[[[{item:'minecraft:dye'}]]]]]", "output:{item:'minecraft:coal',count:65}",
                "x:'" + new String(new char[66000]).replace('\0', ' ') + "'"}) {
                // Each bad key is appended after the valid ones, so it overrides them, and one bad
                // file must make the whole folder load throw IOException.
                put("z.json", "{id:'t:a',power:1,ingredients:[{item:'minecraft:dye'}],output:{item:'minecraft:coal'}," + bad + "}");
                assertThrows(bad, IOException.class, () -> LegacyAltarRecipeLoader.load(dir));
            }
            // After the failed loads, the recipe from r.json is still found, so a failed load
            // keeps the recipes already installed.
            assertNotNull(LegacyAltarRecipes.find(new ItemStack[]{plank()}));
        } finally {
            LegacyAltarRecipes.install(LegacyAltarRecipes.defaults());
        }
    }

    static float headY(String f) {
        // The frame values feed the formulas below: age 40 + limbSwing 2 gives 42, and sitting
        // true makes maid.isSitting() * 3 give 3.
        LegacyAnimationPose p = new LegacyAnimationPose();
        p.put("head", 0, 0, 0);
        LegacyAnimationFrame fr = new LegacyAnimationFrame();
        fr.age = 40;
        fr.limbSwing = 2;
        fr.sitting = true;
        try {
            new LegacyFormulaScript("Java.asJSONCompatible({animation:function(maid,limbSwing,limbSwingAmount,ageInTicks,netHeadYaw,headPitch,scale,modelMap)"
                + "{var h=modelMap.get(\"head\");h.setRotateAngleX(5);h.setRotateAngleY(" + f + ")}})").apply(p, fr);
        } catch (IllegalArgumentException e) {
            // The script sets X to 5 before Y, so an X still at 0 shows that a failing script
            // changes nothing in the pose.
            assertEquals(0, p.get("head").x, 0);
            throw e;
        }
        return p.get("head").y;
    }

    @Test
    public void formulaPrecedenceFunctionsAndErrors() {
        String[] f = {"1+2*3", "1-2-3", "1 || 1 && 0", "1+1 == 2", "!0 + 1", "-2*-2",
            "1 ? 0 ? 4 : 5 : 6", "Math.max(1, 2) + Math.min(1,2) + Math.pow(2,3) + Math.abs(-1)",
            "Math.sin(Math.PI/2)", "ageInTicks + limbSwing", "maid.isSitting() * 3", "1 != 2 && 2 <= 2 && 2 >= 3"};
        // Expected results in order. For example, "1 ? 0 ? 4 : 5 : 6" nests to the right: 1 is
        // true, so 0 ? 4 : 5 gives 5. "!0 + 1" gives 2.
        float[] v = {7, -4, 1, 1, 2, 4, 5, 12, 1, 42, 3, 0};
        for (int k = 0; k < f.length; k++) assertEquals(f[k], v[k], headY(f[k]), 1e-6);
        // Wrong arity, syntax errors, division by zero and the product 2,000,000 must all throw
        // IllegalArgumentException.
        for (String bad : new String[]{"Math.max(1)", "1 +", "(1", "1 2", "..1", "1/0", "2000*1000"})
            assertThrows(bad, IllegalArgumentException.class, () -> headY(bad));
    }

    static int countAt(IInventory v, int s) {
        // An empty slot counts as 0.
        return v.func_70301_a(s) == null ? 0 : v.func_70301_a(s).field_77994_a;
    }

    /**
     * Puts a new wireless IO in bauble slot 0 and returns it so the test can edit its data. A side
     * of 0 or more also uses it on the block at 3, 64, 3 from that side; -1 leaves it unlinked.
     */
    ItemStack io(EntityMaid m, int side) {
        ItemStack io = new ItemStack(ModItems.WIRELESS_IO);
        m.getMaidBaubleInventory().func_70299_a(0, io);
        if (side >= 0) io.func_77973_b().func_77648_a(io, player, world, 3, 64, 3, side, 0, 0, 0);
        return io;
    }

    @Test
    public void wirelessRules() {
        EntityMaid m = maid();
        world.func_147449_b(3, 64, 3, Blocks.field_150486_ae);
        TileEntityChest c = (TileEntityChest) world.func_147438_o(3, 64, 3);
        IInventory h = m.getMaidInventory();
        io(m, -1);
        c.func_70299_a(0, new ItemStack(Blocks.field_150346_d, 5));
        // Unlinked, the tick must move nothing; the count of 5 is checked after the steps below.
        tick(1);
        NBTTagCompound d = ItemWirelessIO.getData(io(m, 1));
        // Each of these states must also block moving items: dimension 1 and a chest field set to
        // 1.
        d.func_74768_a("Dimension", 1);
        tick(1);
        d.func_74768_a("Dimension", 0);
        c.field_145987_o = 1;
        tick(1);
        c.field_145987_o = 0;
        // While the maid's equipment page is open, nothing moves either; the chest still holds 5
        // after it closes.
        player.openGui(TouhouLittleMaid.INSTANCE, MaidGuiHandler.MAID_EQUIPMENT, world, m.func_145782_y(), 0, 0);
        tick(1);
        player.func_71053_j();
        assertEquals(5, countAt(c, 0));
        // Two ticks move two dirt from chest slot 0 into maid slot 0.
        tick(2);
        assertEquals(3, countAt(c, 0));
        assertEquals(2, countAt(h, 0));
        d.func_74757_a("MaidToChest", true);
        // Every chest slot is full except slot 26, which has 63, so only one of the maid's two
        // dirt fits and one stays with her.
        for (int i = 0; i < 27; i++) c.func_70299_a(i, new ItemStack(Blocks.field_150346_d, i == 26 ? 63 : 64));
        tick(2);
        assertEquals(64, countAt(c, 26));
        assertEquals(1, countAt(h, 0));
        TileEntityFurnace f = new TileEntityFurnace();
        world.func_147455_a(3, 64, 3, f);
        d = ItemWirelessIO.getData(io(m, 0));
        f.func_70299_a(1, new ItemStack(Items.field_151044_h, 2));
        f.func_70299_a(2, new ItemStack(Items.field_151042_j, 2));
        // With the link on side 0, only output slot 2 of the furnace is drained, and slot 1 keeps
        // its 2.
        tick(4);
        assertEquals(0, countAt(f, 2));
        assertEquals(2, countAt(f, 1));
        // Without the "Side" key, output slot 2 is no longer drained.
        d.func_82580_o("Side");
        f.func_70299_a(2, new ItemStack(Items.field_151042_j, 2));
        tick(1);
        assertEquals(2, countAt(f, 2));
    }

    @Test
    public void picnicBasketSlotRules() {
        Item mat = Item.func_150898_a(ModBlocks.PICNIC_MAT);
        ItemStack b = new ItemStack(mat);
        player.field_71071_by.func_70299_a(0, b);
        // Using the mat item opens its container on the player.
        mat.func_77659_a(b, world, player);
        Container k = player.field_71070_bA;
        player.field_71071_by.func_70437_b(new ItemStack(mat));
        // Clicking slot 0 while holding another mat leaves the slot empty, so a mat cannot go into
        // the basket.
        k.func_75144_a(0, 0, 0, player);
        assertNull(k.func_75139_a(0).func_75211_c());
        player.field_71071_by.func_70437_b(null);
        // This click on slot 3 must return null and leave the held basket the same instance.
        assertNull(k.func_75144_a(3, 0, 2, player));
        assertSame(b, player.func_70694_bm());
        player.field_71071_by.field_70461_c = 1;
        // Changing the selected hotbar index away from the basket's slot makes the container
        // invalid for the player.
        assertFalse(k.func_75145_c(player));
    }

    void send(IMessage q) {
        NetworkHandler.channel.sendToServer(q);
        tick(1);
    }

    /**
     * Writes the message, drops the last cut bytes, and a fresh instance must throw when reading
     * it back. A cut of 0 means the content itself is invalid.
     */
    static void refused(IMessage in, int cut) {
        ByteBuf b = Unpooled.buffer();
        in.toBytes(b);
        b.writerIndex(b.writerIndex() - cut);
        assertThrows(IllegalArgumentException.class, () -> in.getClass().newInstance().fromBytes(b));
    }

    @Test
    public void attackListAndNameRules() {
        EntityMaid m = maid();
        EntitySlime s = new EntitySlime(world);
        EntityVillager v = new EntityVillager(world);
        EntityAnimal a = new EntityAnimal(world) {
            public EntityAgeable func_90011_a(EntityAgeable e) { return null; }
        };
        // By default, only the slime is a target; the villager, the animal and the player are not.
        assertTrue(allows(m, s) && !allows(m, v) && !allows(m, a) && !allows(m, player));
        // An animal that hurts the player becomes a target, while a name starting with
        // "MaidNoAttack" takes the slime off the list.
        player.func_70097_a(DamageSource.func_76358_a(a), 1);
        s.func_94058_c("MaidNoAttack x");
        assertTrue(allows(m, a) && !allows(m, s));
        s.func_94058_c("");
        assertTrue(set(m, "Villager", HOSTILE) && allows(m, v));
        // Setting the "Item" id or group 4 is rejected.
        assertFalse(set(m, "Item", HOSTILE) || set(m, "Slime", 4));
        // Value 9 is written straight into the task data; the snapshot leaves it out and keeps
        // only Villager.
        m.getTaskData(KEY).func_74775_l("attack_groups").func_74768_a("Slime", 9);
        assertEquals("{Villager=1}", snapshot(m).toString());
        // With the maid at x 12, this request is ignored. Operation 2 below is also ignored, so
        // Villager stays HOSTILE until the plain request at distance 2.
        m.func_70107_b(12, 64, 0);
        send(new MessageMaidAttackList(m, "Villager", DEFAULT));
        m.func_70107_b(2, 64, 0);
        MessageMaidAttackList r = new MessageMaidAttackList(m, "Villager", DEFAULT);
        r.operation = 2;
        send(r);
        assertEquals(HOSTILE, get(m, "Villager"));
        send(new MessageMaidAttackList(m, "Villager", DEFAULT));
        assertEquals(DEFAULT, get(m, "Villager"));
        MessageMaidAttackList big = new MessageMaidAttackList(m);
        // LIMIT + 1 entries is one over the cap. It is refused on read, like operation 3 and group
        // 4.
        for (int i = 0; i <= LIMIT; i++) big.entries.put("k" + i, 1);
        r.operation = 3;
        for (MessageMaidAttackList q : new MessageMaidAttackList[]{big, r, new MessageMaidAttackList(m, "Slime", 4)})
            refused(q, 0);
        refused(new MessageMaidAttackList(m, "Slime", HOSTILE), 1);
        // Blank, 33 characters, a newline, the replacement character and unpaired surrogates are
        // invalid. A paired surrogate (one emoji) is valid.
        for (String n : new String[]{" ", "123456789012345678901234567890123", "a\n", "\uFFFD", "a\uD800", "\uDC00a", "a\uD800b"})
            assertFalse(n, MessageMaidName.valid(n));
        assertTrue(MessageMaidName.valid("\uD83D\uDE00"));
        ItemStack tag = new ItemStack(Items.field_151057_cb);
        player.field_71071_by.func_70299_a(0, tag);
        // Slot 1 does not hold the tag and the player is not creative, so the name stays empty.
        send(new MessageMaidName(m, 1, "Bo", true));
        assertEquals("", m.func_94057_bL());
        player.field_71075_bZ.field_75098_d = true;
        // In creative mode, slot 0 works and the tag stack is not used up.
        send(new MessageMaidName(m, 0, "Bo", true));
        assertEquals("Bo", m.func_94057_bL());
        assertSame(tag, player.func_70694_bm());
        // Once the tag has its own name "X", a rename to "Cy" is refused.
        tag.func_151001_c("X");
        send(new MessageMaidName(m, 0, "Cy", true));
        assertEquals("Bo", m.func_94057_bL());
        refused(new MessageMaidName(m, 0, "Bo", true), 1);
    }

    @Test
    public void edibleBlockAndFeedingRules() {
        EntityMaid m = maid();
        m.setHomeMode(true);
        world.func_147465_d(2, 64, 0, Blocks.field_150414_aQ, 5, 2);
        // The block alone cannot be eaten; with the snack cabinet one block below, it is eaten and
        // the position becomes the block checked below.
        assertFalse(LegacyEdibleBlocks.consume(m, player, 2, 64, 0));
        world.func_147449_b(2, 63, 0, ModBlocks.SNACK_CABINET);
        assertTrue(LegacyEdibleBlocks.consume(m, player, 2, 64, 0));
        assertSame(Blocks.field_150350_a, world.func_147439_a(2, 64, 0));
        player.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 100, 0));
        for (Item t : new Item[]{Items.field_151078_bh, Items.field_151153_ao, Items.field_151117_aB}) m.addToMaidInventory(new ItemStack(t));
        m.setTaskId("touhou_little_maid:feed");
        // Under the feed task, the player's potion effect is gone after 40 ticks, inventory slot 2
        // now holds the item checked below, and slot 1 is still kept.
        tick(40);
        IInventory i = m.getMaidInventory();
        assertTrue(player.func_70651_bq().isEmpty());
        assertSame(Items.field_151133_ar, i.func_70301_a(2).func_77973_b());
        assertNotNull(i.func_70301_a(1));
        // After the player's value is set to 9, the slot 1 item is used up and slot 0 stays.
        player.func_70606_j(9);
        tick(40);
        assertNull(i.func_70301_a(1));
        assertNotNull(i.func_70301_a(0));
    }
}
