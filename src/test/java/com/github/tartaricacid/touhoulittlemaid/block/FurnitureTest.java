/*
 * Checks the furniture blocks and items against a host server world: chair models, the garage
 * kit's stored entity, the two-block scarecrow, the wireless IO command and filter, and the picnic
 * basket's nine stacks. The helpers place items at column (0, y, 2) as the base player, put a
 * stack in inventory slot 0, list live entities of a type and read the last chat line. reset
 * clears the client screen and player that some tests set.
 */
package com.github.tartaricacid.touhoulittlemaid.block;

import static org.junit.Assert.*;

import com.github.tartaricacid.touhoulittlemaid.HostTestBase;
import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityChair;
import com.github.tartaricacid.touhoulittlemaid.init.*;
import com.github.tartaricacid.touhoulittlemaid.item.ItemWirelessIO;
import com.github.tartaricacid.touhoulittlemaid.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageChairModel;
import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityGarageKit;
import cpw.mods.fml.common.network.internal.EntitySpawnHandler;
import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.*;
import net.minecraft.inventory.Container;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import org.junit.*;

public class FurnitureTest extends HostTestBase {
    @After
    public void reset() {
        Minecraft.func_71410_x().field_71462_r = null;
        Minecraft.func_71410_x().field_71439_g = null;
    }

    /**
     * Calls the stack's own func_77648_a at (0, y, 2) with the given side and fixed hit offsets,
     * and returns whether the use was accepted.
     */
    boolean use(ItemStack s, int y, int side) {
        return s.func_77973_b().func_77648_a(s, player, world, 0, y, 2, side, 0.5F, 1, 0.5F);
    }

    ItemStack hold(ItemStack s) {
        player.field_71071_by.func_70299_a(0, s);
        return s;
    }

    <T> List<T> all(Class<T> type) {
        List<T> list = new ArrayList<T>();
        for (Object o : world.field_72996_f) if (type.isInstance(o) && !((net.minecraft.entity.Entity) o).field_70128_L) list.add(type.cast(o));
        return list;
    }

    String chat() {
        List<?> l = player.receivedChat;
        return l.get(l.size() - 1).toString();
    }

    @Test
    public void chairKeepsModelAndScreenAppliesNewOne() {
        ItemStack s = new ItemStack(ModItems.CHAIR);
        NBTTagCompound t = new NBTTagCompound();
        t.func_74778_a("ModelId", "touhou_little_maid:x");
        t.func_74776_a("MountedHeight", 1);
        t.func_74757_a("TameablesRide", false);
        s.func_77982_d(t);
        // At y 63 side 0 is refused and side 1 is accepted, and the new chair keeps the ModelId
        // from the stack's tag.
        assertFalse(use(s, 63, 0));
        assertTrue(use(s, 63, 1));
        EntityChair ch = all(EntityChair.class).get(0);
        assertEquals("touhou_little_maid:x", ch.getModelId());
        player.func_70998_m(ch);
        assertSame(ch, player.field_70154_o);
        // The rider's model message goes through the channel, yet after one tick the model is
        // still x, so this path must not change it.
        NetworkHandler.channel.sendToServer(new MessageChairModel(ch, "touhou_little_maid:y", 3, true));
        tick(1);
        assertEquals("touhou_little_maid:x", ch.getModelId());
        // the owner's sneak click on the client copy opens the model choice
        EntityPlayer c = clientPlayer();
        c.func_70095_a(true);
        assertTrue(c.func_70998_m(EntitySpawnHandler.spawn(ch, clientWorld)));
        // Button 10 on the screen opened by the client click sets the cushion model, along with
        // mounted height 0 and tameables allowed to ride.
        Minecraft.func_71410_x().field_71462_r.clickButton(10);
        tick(1);
        assertEquals("touhou_little_maid:cushion", ch.getModelId());
        assertEquals(0, ch.getMountedHeight(), 0);
        assertTrue(ch.isTameablesRide());
    }

    @Test
    public void garageKitStoresMaidThroughPickBreakAndPlace() {
        Block b = ModBlocks.GARAGE_KIT;
        use(new ItemStack(b), 63, 1);
        hold(new ItemStack(Blocks.field_150346_d));
        // Right-clicking the kit with field_150346_d held is refused. With the maid spawn egg held
        // it stores the maid, as the EntityInfo id in the pick block's tag shows.
        assertFalse(b.func_149727_a(world, 0, 64, 2, player, 1, 0, 0, 0));
        hold(new ItemStack(ModItems.MAID_SPAWN_EGG));
        assertTrue(b.func_149727_a(world, 0, 64, 2, player, 1, 0, 0, 0));
        ItemStack pick = b.getPickBlock(null, world, 0, 64, 2);
        assertEquals("touhou_little_maid.maid", pick.func_77978_p().func_74775_l("EntityInfo").func_74779_i("id"));
        // Breaking with drops must yield exactly one item entity, and placing that drop rebuilds a
        // tile whose EntityInfo still names the maid.
        world.func_147480_a(0, 64, 2, true);
        List<EntityItem> drops = all(EntityItem.class);
        assertEquals(1, drops.size());
        assertTrue(use(drops.get(0).func_92059_d(), 63, 1));
        TileEntityGarageKit te = (TileEntityGarageKit) world.func_147438_o(0, 64, 2);
        assertEquals("touhou_little_maid.maid", te.getExtraData().func_74779_i("id"));
    }

    @Test
    public void scarecrowTwoTallPairedBreakOneDrop() {
        Block b = ModBlocks.SCARECROW;
        final Map<String, net.minecraft.util.IIcon> icons = new HashMap<String, net.minecraft.util.IIcon>();
        b.func_149651_a(new net.minecraft.client.renderer.texture.IIconRegister() {
            public net.minecraft.util.IIcon func_94245_a(String name) {
                icons.put(name, new net.minecraft.util.IIcon() {});
                return icons.get(name);
            }
        });
        assertSame(icons.get("touhou_little_maid:scarecrow_upper"), b.func_149691_a(0, 1));
        // The first pass breaks the lower half at 64 and the second breaks the upper half at 65;
        // both halves must go each time. Drops pile up, so the count is 64 - 63 = 1, then 65 - 63
        // = 2.
        for (int half = 64; half <= 65; half++) {
            assertTrue(use(new ItemStack(b), 63, 1));
            assertSame(b, world.func_147439_a(0, 65, 2));
            // Placing on the floor puts the second half at y 65, and the low bit of its
            // func_72805_g value is set.
            assertEquals(1, world.func_72805_g(0, 65, 2) & 1);
            b.func_149719_a(world, 0, 65, 2);
            assertEquals(65.46875, b.func_149668_a(world, 0, 65, 2).field_72337_e, 1e-6);
            List<Object> boxes = new ArrayList<Object>();
            b.func_149743_a(world, 0, 64, 2, b.func_149668_a(world, 0, 64, 2).func_72314_b(1, 1, 1), boxes, null);
            assertEquals(3, boxes.size());
            world.func_147480_a(0, half, 2, true);
            assertTrue(world.func_147437_c(0, 64, 2) && world.func_147437_c(0, 65, 2));
            assertEquals(half - 63, all(EntityItem.class).size());
        }
        // With stone at y 65 there is no room for the upper half, so placement fails.
        world.func_147449_b(0, 65, 2, Blocks.field_150348_b);
        assertFalse(use(new ItemStack(b), 63, 1));
    }

    @Test
    public void wirelessCommandAndFilters() {
        world.func_147449_b(0, 64, 2, Blocks.field_150486_ae);
        ItemStack io = hold(new ItemStack(ModItems.WIRELESS_IO));
        assertFalse(use(io, 63, 1));
        assertTrue(use(io, 64, 3));
        for (String a : new String[] {"whitelist", "exclude 0,1", "status"}) server.func_71187_D().func_71556_a(player, "/tlmwireless " + a);
        // The three commands set whitelist mode and exclude slots 0 and 1, and status reports them
        // together with the bound side 3.
        assertEquals("Wireless IO: whitelist, side=3, excluded=[0, 1]", chat());
        NBTTagCompound d = ItemWirelessIO.getData(io);
        assertEquals(64, d.func_74762_e("Y"));
        ItemStack dirt = new ItemStack(Blocks.field_150346_d);
        // The bound data, in whitelist mode with no Filter list, matches nothing, while an empty
        // compound matches everything. With dirt in Filter only dirt matches, and Blacklist
        // inverts that.
        assertFalse(ItemWirelessIO.matchesFilter(d, dirt));
        NBTTagCompound f = new NBTTagCompound();
        assertTrue(ItemWirelessIO.matchesFilter(f, dirt));
        NBTTagList l = new NBTTagList();
        l.func_74742_a(dirt.func_77955_b(new NBTTagCompound()));
        f.func_74782_a("Filter", l);
        assertTrue(ItemWirelessIO.matchesFilter(f, dirt));
        assertFalse(ItemWirelessIO.matchesFilter(f, new ItemStack(Blocks.field_150348_b)));
        f.func_74757_a("Blacklist", true);
        assertFalse(ItemWirelessIO.matchesFilter(f, dirt));
        hold(null);
        server.func_71187_D().func_71556_a(player, "/tlmwireless status");
        assertEquals("commands.generic.usage", chat());
    }

    @Test
    public void picnicBasketKeepsNineStacks() {
        Item mat = Item.func_150898_a(ModBlocks.PICNIC_MAT);
        ItemStack basket = hold(new ItemStack(mat)), other = new ItemStack(mat);
        player.field_71071_by.func_70299_a(9, other);
        // Using the basket opens its container. Each loop pass puts i + 1 of field_151055_y on the
        // cursor and clicks container slot i, so slots 0 to 8 hold 1 to 9 items.
        mat.func_77659_a(basket, world, player);
        Container k = player.field_71070_bA;
        for (int i = 0; i < 9; i++) {
            player.field_71071_by.func_70437_b(new ItemStack(Items.field_151055_y, i + 1));
            k.func_75144_a(i, 0, 0, player);
        }
        // Clicking slot 36 returns null and leaves the cursor empty, and a mode-1 click on slot 9
        // leaves the other basket in place.
        assertNull(k.func_75144_a(36, 0, 0, player));
        assertNull(player.field_71071_by.func_70445_o());
        k.func_75144_a(9, 0, 1, player);
        assertSame(other, player.field_71071_by.func_70301_a(9));
        player.func_71053_j();
        mat.func_77659_a(basket, world, player);
        for (int i = 0; i < 9; i++) assertEquals(i + 1, player.field_71070_bA.func_75139_a(i).func_75211_c().field_77994_a);
        // A basket holding items cannot be placed; the empty one places the picnic mat above the
        // floor.
        assertFalse(use(basket, 63, 1));
        assertTrue(use(other, 63, 1));
        assertSame(ModBlocks.PICNIC_MAT, world.func_147439_a(0, 64, 2));
    }
}
