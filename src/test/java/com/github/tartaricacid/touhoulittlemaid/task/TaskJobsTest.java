/*
 * JUnit tests for the maid's work tasks. Each test builds a maid in home mode through work(), with
 * a task and some items. It then places blocks or entities near the origin, runs server ticks and
 * checks the world, the maid's inventories and tool damage. Three pieces of static state are
 * changed: the cancel flag read by LISTENER, Loader.MODS and the crop rules in LegacyCropRegistry.
 * Each of these changes is undone in a finally block.
 */
package com.github.tartaricacid.touhoulittlemaid.task;

import static org.junit.Assert.*;
import static net.minecraft.init.Blocks.*;

import com.github.tartaricacid.touhoulittlemaid.HostTestBase;
import com.github.tartaricacid.touhoulittlemaid.entity.item.*;
import com.github.tartaricacid.touhoulittlemaid.entity.monster.EntityFairy;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.LegacyCropRegistry;
import com.github.tartaricacid.touhoulittlemaid.init.ModItems;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import java.util.ArrayList;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.*;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.*;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.world.BlockEvent;
import org.junit.Test;

public class TaskJobsTest extends HostTestBase {
    /**
     * Read by LISTENER on every block break; this class never unregisters the listener, so only
     * this flag turns cancelling off again.
     */
    static boolean cancel;
    static final Object LISTENER = new Object() {
        @SubscribeEvent
        public void on(BlockEvent.BreakEvent e) {
            if (cancel) e.setCanceled(true);
        }
    };

    /**
     * Minimal shearable animal: it can be sheared until its first shear, which yields one stack of
     * field_150325_L.
     */
    public static class Sheep extends EntityAnimal implements IShearable {
        boolean shorn;
        public Sheep(World w) { super(w); }
        public EntityAgeable func_90011_a(EntityAgeable e) { return null; }
        public boolean isShearable(ItemStack s, IBlockAccess w, int x, int y, int z) { return !shorn; }
        public ArrayList<ItemStack> onSheared(ItemStack s, IBlockAccess w, int x, int y, int z, int f) {
            shorn = true;
            ArrayList<ItemStack> l = new ArrayList<>();
            l.add(new ItemStack(field_150325_L));
            return l;
        }
    }

    EntityMaid work(String task, Item... items) {
        EntityMaid m = maid();
        m.setHomeMode(true);
        // Each item goes in as a single stack; field_151100_aR gets damage 3, every other item
        // damage 0.
        for (Item i : items) m.addToMaidInventory(new ItemStack(i, 1, i == Items.field_151100_aR ? 3 : 0));
        m.setTaskId("touhou_little_maid:" + task);
        return m;
    }

    void set(int x, int y, int z, Block b, int meta) { world.func_147465_d(x, y, z, b, meta, 2); }
    Block at(int x, int y, int z) { return world.func_147439_a(x, y, z); }

    static int count(EntityMaid m, Item item) {
        int n = 0;
        for (IInventory inv : new IInventory[]{m.getMaidEquipmentInventory(), m.getMaidInventory()})
            for (int i = 0; i < inv.func_70302_i_(); i++) {
                ItemStack s = inv.func_70301_a(i);
                if (s != null && s.func_77973_b() == item) n += s.field_77994_a;
            }
        return n;
    }

    @Test
    public void snowGrassAndDoublePlantAreCleared() {
        EntityMaid m = work("snow");
        set(3, 64, 0, field_150431_aC, 0);
        // Without a tool the snow is still removed but nothing is collected; once a shovel is in
        // equipment slot 0, the next clear yields one item and costs the shovel one point of
        // damage.
        tick(10);
        assertEquals(field_150350_a, at(3, 64, 0));
        assertEquals(0, count(m, Items.field_151126_ay));
        ItemStack shovel = new ItemStack(Items.field_151037_a);
        m.getMaidEquipmentInventory().func_70299_a(0, shovel);
        set(3, 64, 0, field_150431_aC, 0);
        tick(10);
        assertEquals(1, count(m, Items.field_151126_ay));
        assertEquals(1, shovel.func_77960_j());
        // The grass task must clear the tall grass and both blocks of the two-block plant, whose
        // upper block is placed with meta 8.
        m.setTaskId("touhou_little_maid:grass");
        set(3, 64, 0, field_150329_H, 1);
        set(0, 64, 2, field_150398_cm, 0);
        set(0, 65, 2, field_150398_cm, 8);
        tick(20);
        for (int y : new int[]{64, 65}) assertEquals(field_150350_a, at(0, y, 2));
        assertEquals(field_150350_a, at(3, 64, 0));
    }

    @Test
    public void cancelledBreakEventStopsEditAndCropRules() {
        MinecraftForge.EVENT_BUS.register(LISTENER);
        cancel = true;
        try {
            work("grass");
            set(3, 64, 0, field_150329_H, 1);
            tick(20);
            assertEquals(field_150329_H, at(3, 64, 0));
        } finally {
            cancel = false;
        }
        assertThrows(IllegalArgumentException.class, () -> LegacyCropRegistry.stages(16, 0));
        set(1, 64, 1, field_150388_bm, 3);
        assertTrue(LegacyCropRegistry.isMature(world, 1, 64, 1));
        LegacyCropRegistry.register(field_150388_bm, LegacyCropRegistry.stages(5, 1));
        try {
            assertFalse(LegacyCropRegistry.isMature(world, 1, 64, 1));
        } finally {
            LegacyCropRegistry.register(field_150388_bm, LegacyCropRegistry.stages(3, 0));
        }
        ItemStack seeds = new ItemStack(Items.field_151014_N);
        // Seeds can be planted only once farmland lies under the target block, and field_151015_O
        // cannot be planted there at all.
        assertFalse(LegacyCropRegistry.canPlant(world, 2, 64, 2, seeds));
        set(2, 63, 2, field_150458_ak, 0);
        assertTrue(LegacyCropRegistry.canPlant(world, 2, 64, 2, seeds));
        assertFalse(LegacyCropRegistry.canPlant(world, 2, 64, 2, new ItemStack(Items.field_151015_O)));
        assertNull(LegacyCropRegistry.plantBlock(world, 2, 64, 2, new ItemStack(Items.field_151075_bm, 0)));
    }

    @Test
    public void cocoaIsPickedAndReplantedOnJungleLogs() {
        EntityMaid m = work("cocoa");
        set(3, 64, 0, field_150364_r, 3);
        set(3, 64, -1, field_150375_by, 8);
        tick(50);
        assertEquals(0, count(m, Items.field_151100_aR));
        assertEquals(field_150375_by, at(2, 64, 0));
        assertEquals(3, world.func_72805_g(2, 64, 0));
        assertEquals(0, world.func_72805_g(3, 64, -1));
    }

    @Test
    public void sheepIsShornWithShearsMovedToHand() {
        Sheep s = new Sheep(world);
        s.func_70107_b(2.5, 64, 2.5);
        world.func_72838_d(s);
        // The shears start in the main inventory; setting the task moves them into the hand before
        // any tick.
        EntityMaid m = work("shears", Items.field_151097_aZ);
        ItemStack held = m.func_70694_bm();
        assertEquals(Items.field_151097_aZ, held.func_77973_b());
        tick(20);
        assertTrue(s.shorn);
        assertEquals(1, count(m, Item.func_150898_a(field_150325_L)));
        assertEquals(1, held.func_77960_j());
    }

    @Test
    public void ownerIsFedBestFoodAndHoneyIsUnavailable() {
        player.func_71024_bL().func_75122_a(-6, 0);
        EntityMaid m = work("feed", Items.field_151115_aP, Items.field_151083_be);
        tick(20);
        // The maid must use up field_151083_be and keep field_151115_aP, and the player's food
        // level must end at 20.
        assertEquals(0, count(m, Items.field_151083_be));
        assertEquals(1, count(m, Items.field_151115_aP));
        assertEquals(20, player.func_71024_bL().func_75116_a());
        m.setTaskId("touhou_little_maid:honey");
        // The last chat line sent to the player must not be a raw key starting with task.
        String said = player.receivedChat.get(player.receivedChat.size() - 1).func_150260_c();
        assertFalse(said, said.startsWith("task."));
    }

    @Test
    public void farmHarvestsAndReplantsWheat() {
        EntityMaid m = work("farm", Items.field_151014_N);
        set(3, 63, 0, field_150458_ak, 0);
        set(3, 64, 0, field_150464_aj, 7);
        set(3, 63, 2, field_150458_ak, 0);
        tick(20);
        assertEquals(0, world.func_72805_g(3, 64, 0));
        assertEquals(field_150464_aj, at(3, 64, 0));
        assertEquals(field_150464_aj, at(3, 64, 2));
        assertTrue(count(m, Items.field_151015_O) > 0);
    }

    @Test
    public void crossbowTargetsHostilesOnlyWithCompatAndWeapon() {
        EntityFairy fairy = new EntityFairy(world);
        // The villager at x 3 is nearer than the fairy at x 6, yet only the fairy may become the
        // target.
        fairy.func_70107_b(6, 64, 0.5);
        world.func_72838_d(fairy);
        EntityVillager v = new EntityVillager(world);
        v.func_70107_b(3, 64, 0.5);
        world.func_72838_d(v);
        EntityMaid m = work("crossbow_attack", ModItems.CROSSBOW);
        tick(20);
        assertNull(m.func_70638_az());
        Loader.MODS.add("TConstruct");
        try {
            // Clearing equipment slot 0 leaves the maid unarmed, so there is still no target even
            // with TConstruct listed.
            m.getMaidEquipmentInventory().func_70299_a(0, null);
            tick(20);
            assertNull(m.func_70638_az());
            m.addToMaidInventory(new ItemStack(ModItems.CROSSBOW));
            tick(20);
            assertEquals(ModItems.CROSSBOW, m.func_70694_bm().func_77973_b());
            assertSame(fairy, m.func_70638_az());
        } finally {
            Loader.MODS.remove("TConstruct");
        }
    }

    @Test
    public void broomPlacedRiddenFlownCarriesMaidAndBreaks() {
        ItemStack stack = new ItemStack(ModItems.BROOM);
        // Using the broom on the top face of the block at 0,63,3 places it and uses up the stack.
        assertTrue(stack.func_77973_b().func_77648_a(stack, player, world, 0, 63, 3, 1, 0, 0, 0));
        assertEquals(0, stack.field_77994_a);
        EntityBroom b = (EntityBroom) world.func_72872_a(EntityBroom.class, player.field_70121_D.func_72314_b(5, 5, 5)).get(0);
        EntityMaid m = maid();
        m.func_70107_b(0.5, 64, 4.5);
        player.func_70998_m(b);
        assertSame(b, player.field_70154_o);
        tick(10);
        assertTrue(m.field_70154_o instanceof EntityBroomSeat);
        double y = b.field_70163_u;
        // Full forward input with pitch -90 for 20 ticks must lift the broom by more than one
        // block, keeping the maid 0.15 above it to within 0.01.
        player.field_70701_bs = 1;
        player.field_70125_A = -90;
        tick(20);
        assertTrue(b.field_70163_u > y + 1);
        assertEquals(m.field_70163_u, b.field_70163_u + 0.15, 0.01);
        // When the broom is hit while the player sneaks, it must die, drop the maid from its seat
        // and leave an item entity within 2 blocks.
        player.func_70095_a(true);
        b.func_70097_a(new EntityDamageSource("player", player), 1);
        assertTrue(b.field_70128_L);
        assertNull(m.field_70154_o);
        assertFalse(world.func_72872_a(EntityItem.class, b.field_70121_D.func_72314_b(2, 2, 2)).isEmpty());
    }
}
