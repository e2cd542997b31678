/*
 * Shared startup, split over FML's two loading phases. preInit records where altar recipes live,
 * creates blocks and then items, registers seven mod entities and starts the network channel. init
 * registers the dispatcher and event handlers, sets up achievements, loads altar recipes from the
 * folder recorded in preInit and installs MaidGuiHandler. preInit has to run before init because
 * recipeDirectory is set only there. The two screen hooks do nothing here; ClientProxy overrides
 * them.
 */
package com.github.tartaricacid.touhoulittlemaid.proxy;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.crafting.LegacyAltarRecipeLoader;
import com.github.tartaricacid.touhoulittlemaid.entity.LegacyAchievementEvents;
import com.github.tartaricacid.touhoulittlemaid.entity.MaidInteractionEvents;
import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityBroom;
import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityBroomSeat;
import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityChair;
import com.github.tartaricacid.touhoulittlemaid.entity.item.EntitySit;
import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityTombstone;
import com.github.tartaricacid.touhoulittlemaid.entity.monster.EntityFairy;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;
import com.github.tartaricacid.touhoulittlemaid.init.ModBlocks;
import com.github.tartaricacid.touhoulittlemaid.init.ModItems;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidGuiHandler;
import com.github.tartaricacid.touhoulittlemaid.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.network.ServerThreadDispatcher;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;

import java.io.File;
import java.io.IOException;

import net.minecraftforge.common.MinecraftForge;

public class CommonProxy {
    /**
     * Null until preInit sets it; init reads it.
     */
    private File recipeDirectory;

    public void preInit(FMLPreInitializationEvent event) {
        // Only a path is built here and nothing is created on disk; with a config folder named
        // config the path is config/<MOD_ID>/altar_recipes.
        this.recipeDirectory = new File(event.getModConfigurationDirectory(), TouhouLittleMaid.MOD_ID + "/altar_recipes");
        // Blocks come first, so the block items exist before the other items are made.
        ModBlocks.init();
        ModItems.init();

        TouhouLittleMaid mod = TouhouLittleMaid.INSTANCE;
        // The mod-local ids 0 to 6 must stay unique within the mod. All seven entities are tracked
        // to 64 blocks. Maid and fairy send updates every 3 ticks with velocity; chair, sit and
        // tombstone send them every 20 ticks without velocity; the two broom entities send them
        // every tick with velocity.
        EntityRegistry.registerModEntity(EntityMaid.class, "maid", 0, mod, 64, 3, true);
        EntityRegistry.registerModEntity(EntityFairy.class, "fairy", 1, mod, 64, 3, true);
        EntityRegistry.registerModEntity(EntityChair.class, "chair", 2, mod, 64, 20, false);
        EntityRegistry.registerModEntity(EntitySit.class, "sit", 3, mod, 64, 20, false);
        EntityRegistry.registerModEntity(EntityTombstone.class, "tombstone", 4, mod, 64, 20, false);
        EntityRegistry.registerModEntity(EntityBroom.class, "broom", 5, mod, 64, 1, true);
        EntityRegistry.registerModEntity(EntityBroomSeat.class, "broom_seat", 6, mod, 64, 1, true);

        NetworkHandler.init();
    }

    public void init(FMLInitializationEvent event) {
        FMLCommonHandler.instance().bus().register(new ServerThreadDispatcher());
        MinecraftForge.EVENT_BUS.register(new LegacyAchievementEvents());
        // Logout and dimension changes come on the FML bus, the rest on Forge's bus.
        MaidInteractionEvents events = new MaidInteractionEvents();
        MinecraftForge.EVENT_BUS.register(events);
        FMLCommonHandler.instance().bus().register(events);

        ModAchievements.init();
        try {
            LegacyAltarRecipeLoader.load(this.recipeDirectory);
        } catch (IOException e) {
            // The loader installs nothing on failure, so the built-in recipes stay.
            TouhouLittleMaid.LOGGER.error("Cannot load altar recipes from {}", this.recipeDirectory, e);
        }
        // MessageOpenMaidGui.apply calls openGui with TouhouLittleMaid.INSTANCE, which reaches
        // MaidGuiHandler only through this registration.
        NetworkRegistry.INSTANCE.registerGuiHandler(TouhouLittleMaid.INSTANCE, new MaidGuiHandler());
    }

    public void openMaidNameScreen(EntityMaid maid) {
    }

    public void openChairScreen(EntityChair chair) {
    }
}
