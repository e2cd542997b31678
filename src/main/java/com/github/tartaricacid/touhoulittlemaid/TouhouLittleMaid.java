/*
 * Registers the mod with Forge under MOD_ID and passes the pre-initialization and initialization
 * events on to a side-specific proxy. Forge fills that proxy with the client class on a client and
 * the common class on a dedicated server before any handler runs. Each time a server starts, a new
 * CommandWirelessIO is registered on it.
 */
package com.github.tartaricacid.touhoulittlemaid;

import com.github.tartaricacid.touhoulittlemaid.command.CommandWirelessIO;
import com.github.tartaricacid.touhoulittlemaid.proxy.CommonProxy;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = TouhouLittleMaid.MOD_ID, name = "Touhou Little Maid", version = "1.0.0")
public final class TouhouLittleMaid {
    public static final String MOD_ID = "touhou_little_maid";
    /**
     * Shared logger named after the mod id; the maid model registry writes its warnings about
     * invalid packs here.
     */
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    @Mod.Instance(MOD_ID)
    public static TouhouLittleMaid INSTANCE;

    @SidedProxy(clientSide = "com.github.tartaricacid.touhoulittlemaid.proxy.ClientProxy",
            serverSide = "com.github.tartaricacid.touhoulittlemaid.proxy.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandWirelessIO());
    }
}
