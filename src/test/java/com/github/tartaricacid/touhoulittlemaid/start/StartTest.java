/*
 * JUnit tests that run after the mod has started in the host, using the world, player, server,
 * maid() and tick() inherited from HostTestBase. They check that startup filled the item, block,
 * entity, tile entity, renderer and command tables. They also check that a network message and
 * chat commands act only on the next server tick, and that altar recipes come from the built-in
 * table and from JSON files in the config folder. The recipe table is shared state, so the last
 * test reinstalls the defaults when it ends.
 */
package com.github.tartaricacid.touhoulittlemaid.start;

import static org.junit.Assert.*;

import com.github.tartaricacid.touhoulittlemaid.HostTestBase;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.RenderMaid;
import com.github.tartaricacid.touhoulittlemaid.crafting.LegacyAltarRecipeLoader;
import com.github.tartaricacid.touhoulittlemaid.crafting.LegacyAltarRecipes;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModBlocks;
import com.github.tartaricacid.touhoulittlemaid.init.ModItems;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidGuiHandler;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.ContainerMaidEquipment;
import com.github.tartaricacid.touhoulittlemaid.item.ItemTrumpet;
import com.github.tartaricacid.touhoulittlemaid.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageOpenMaidGui;
import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityGarageKit;
import host.HostExample;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.command.CommandHandler;
import net.minecraft.entity.EntityList;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import org.junit.Test;

public class StartTest extends HostTestBase {
    @Test
    public void modStartRegistersEverything() {
        assertTrue(Item.field_150901_e.func_82594_a("touhou_little_maid:trumpet") instanceof ItemTrumpet);
        assertSame(ModBlocks.GARAGE_KIT, Block.field_149771_c.func_82594_a("touhou_little_maid:garage_kit"));
        // Entity names join mod id and name with a dot, not the colon used in item and block ids.
        assertTrue(EntityList.func_75620_a("touhou_little_maid.maid", world) instanceof EntityMaid);
        NBTTagCompound tag = new NBTTagCompound();
        // Saving a fresh tile entity must write the name it was registered under into the id tag.
        new TileEntityGarageKit().func_145841_b(tag);
        assertEquals("touhou_little_maid:garage_kit", tag.func_74779_i("id"));
        assertTrue(RenderManager.field_78727_a.field_78729_o.get(EntityMaid.class) instanceof RenderMaid);
        assertTrue(((CommandHandler) server.func_71187_D()).func_71555_a().containsKey("tlmwireless"));
    }

    @Test
    public void messageRunsOnNextServerTick() {
        EntityMaid maid = maid();
        Container before = player.field_71070_bA;
        // Sending does not open the container: the very same container object must still be open
        // until one tick has run.
        NetworkHandler.channel.sendToServer(new MessageOpenMaidGui(maid.func_145782_y(), MaidGuiHandler.MAID_EQUIPMENT));
        assertSame(before, player.field_71070_bA);
        tick(1);
        assertTrue(player.field_71070_bA instanceof ContainerMaidEquipment);
    }

    @Test
    public void chatCommandsReachOwnNearbyMaids() {
        EntityMaid maid = maid(), far = maid(), other = maid();
        // far stands 20 blocks away and other gets a random owner UUID, so only maid is expected
        // to answer the chat.
        far.func_70107_b(0.5, 64, 20.5);
        other.func_152115_b(UUID.randomUUID().toString());
        // The command is the bracketed part inside ordinary chat, and it waits for the next tick,
        // so the maid is not sitting yet.
        chat("come here [sit]");
        assertFalse(maid.func_70906_o());
        tick(1);
        assertTrue(maid.func_70906_o());
        assertFalse(far.func_70906_o() || other.func_70906_o());
        chat("[task:farm]");
        tick(1);
        assertEquals("touhou_little_maid:farm", maid.getTaskId());
        // An unknown task id is ignored and leaves the farm task in place.
        chat("[task:nope]");
        tick(1);
        assertEquals("touhou_little_maid:farm", maid.getTaskId());
    }

    private void chat(String line) {
        // Posts the chat event straight to the Forge bus, where the mod's chat listener is
        // expected to pick it up.
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, line));
    }

    @Test
    public void altarRecipesFromBuiltinsAndConfigFolder() throws IOException {
        ItemStack plank = new ItemStack(Blocks.field_150344_f, 1, 2), book = new ItemStack(Items.field_151122_aG);
        ItemStack diamond = new ItemStack(Items.field_151045_i), stick = new ItemStack(Items.field_151055_y);
        // Seven slots with a null hole still match: a diamond, four planks and a book give the
        // bookshelf.
        assertSame(ModBlocks.BOOKSHELF, Block.func_149634_a(LegacyAltarRecipes.find(
                new ItemStack[]{diamond, plank, null, book, plank, plank, plank}).output().func_77973_b()));
        // Five planks and a diamond without the book match nothing.
        assertNull(LegacyAltarRecipes.find(new ItemStack[]{plank, plank, plank, plank, plank, diamond}));
        assertEquals(42, LegacyAltarRecipes.defaults().size());
        // the start created and read this folder
        File dir = new File(HostExample.config, "touhou_little_maid/altar_recipes");
        assertTrue(dir.isDirectory());
        // The loader accepts lenient JSON with unquoted keys and single quotes, and power 0.5
        // comes back as cost 500.
        File good = write(dir, "a.json", "{id:'t:x',power:0.5,ingredients:[{item:'minecraft:stick'},{item:'minecraft:diamond'}],output:{item:'touhou_little_maid:trumpet'}}");
        try {
            LegacyAltarRecipeLoader.load(dir);
            LegacyAltarRecipes.Recipe recipe = LegacyAltarRecipes.find(new ItemStack[]{diamond, stick});
            assertSame(ModItems.TRUMPET, recipe.output().func_77973_b());
            assertEquals(500, recipe.cost());
            // A truncated file makes load throw IOException, and it is deleted in finally so later
            // loads of this folder do not fail.
            File bad = write(dir, "b.json", "{id:");
            try {
                LegacyAltarRecipeLoader.load(dir);
                fail();
            } catch (IOException expected) {
            } finally {
                bad.delete();
            }
            // Built-in recipes can still be found after the failed load.
            assertNotNull(LegacyAltarRecipes.find(new ItemStack[]{book, plank, plank, plank, plank, diamond}));
        } finally {
            good.delete();
            // Puts back only the defaults, so the recipe from a.json does not leak into other
            // tests.
            LegacyAltarRecipes.install(LegacyAltarRecipes.defaults());
        }
    }

    private static File write(File dir, String name, String text) throws IOException {
        File file = new File(dir, name);
        FileWriter out = new FileWriter(file);
        out.write(text);
        out.close();
        return file;
    }
}
