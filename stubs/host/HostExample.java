// Stand-in for the host (Minecraft 1.7.10 / Forge): the host example. It does Forge's part of a start and no more: loads the @Mod class, fires preInit, init and serverStarting, makes a server world with one player, runs some server ticks and prints what the mod registered. Not part of the mod.
package host;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.command.CommandHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.AchievementPage;
import net.minecraftforge.common.MinecraftForge;

public final class HostExample {
    public static final String MOD_CLASS = "com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid";
    private static Object mod;
    public static File config;

    public static void main(String[] args) throws Exception {
        // A lasting config folder under the working directory, as Forge's game folder has; tests get a new one per run.
        config = new File("run", "config");
        WorldServer world = start();
        for (int i = 0; i < 40; i++) tick(world.func_73046_m());
        print(world.func_73046_m());
    }

    public static synchronized WorldServer start() throws Exception {
        if (mod == null) {
            Class<?> c = Class.forName(MOD_CLASS);
            Loader.activeModId = c.getAnnotation(Mod.class).modid();
            Loader.MODS.add(Loader.activeModId);
            mod = c.newInstance();
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Mod.Instance.class)) {
                    f.set(null, mod);
                } else if (f.isAnnotationPresent(SidedProxy.class)) {
                    // The client-side proxy is always used here. Forge picks the serverSide class
                    // on a dedicated server.
                    f.set(null, Class.forName(f.getAnnotation(SidedProxy.class).clientSide()).newInstance());
                }
            }
            if (config == null) config = new File(Files.createTempDirectory("host").toFile(), "config");
            config.mkdirs();
            fire(new FMLPreInitializationEvent(config));
            // Forge also fires postInit and later load stages. Only preInit, init and
            // serverStarting reach the mod here.
            fire(new FMLInitializationEvent());
        }
        MinecraftServer server = new MinecraftServer();
        // Only dimension 0 is made, whereas a Minecraft server also loads the Nether and the End.
        WorldServer world = new WorldServer(server, 0);
        EntityPlayerMP player = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), "Player"));
        world.func_147449_b(0, 63, 0, Blocks.field_150348_b);
        player.func_70107_b(0.5, 64, 0.5);
        server.func_71203_ab().func_72377_c(player);
        fire(new FMLServerStartingEvent(server));
        return world;
    }

    public static void tick(MinecraftServer server) {
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        server.func_71190_q();
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    private static void fire(Object event) throws Exception {
        for (Method m : mod.getClass().getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(mod, event);
        }
    }

    private static void print(MinecraftServer server) {
        System.out.println("Config folder: " + config.getAbsolutePath());
        show("Blocks", GameRegistry.BLOCKS.keySet());
        show("Items", GameRegistry.ITEMS.keySet());
        show("Tile entities", GameRegistry.TILE_ENTITIES.keySet());
        show("Entities", EntityRegistry.ENTITIES.keySet());
        for (SimpleNetworkWrapper channel : NetworkRegistry.INSTANCE.channels.values()) {
            show("Messages on " + channel.channel, channel.registered);
        }
        show("Forge bus handlers", names(MinecraftForge.EVENT_BUS.listeners));
        show("FML bus handlers", names(FMLCommonHandler.instance().bus().listeners));
        show("GUI handlers", names(NetworkRegistry.INSTANCE.guiHandlers.values()));
        show("Commands", ((CommandHandler) server.func_71187_D()).func_71555_a().keySet());
        for (AchievementPage page : AchievementPage.getAchievementPages()) {
            System.out.println("Achievement page \"" + page.getName() + "\": " + page.getAchievements().size() + " achievements");
        }
        show("Entity renderers", names(RenderManager.field_78727_a.field_78729_o.values()));
        show("Tile entity renderers", names(ClientRegistry.TILE_RENDERERS.values()));
        show("Item renderers", names(MinecraftForgeClient.RENDERERS.values()));
        show("Resource reload listeners", names(((SimpleReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).listeners));
        System.out.println("Ran 40 server ticks; world time " + server.func_71218_a(0).func_82737_E() + ", players " + server.func_71203_ab().field_72404_b.size());
    }

    private static List<String> names(Collection<?> objects) {
        List<String> names = new ArrayList<String>();
        for (Object o : objects) names.add(o.getClass().getName().replaceFirst("^com\\.github\\.tartaricacid\\.touhoulittlemaid\\.", ""));
        return names;
    }

    private static void show(String title, Collection<?> entries) {
        System.out.println(title + " (" + entries.size() + "):");
        for (Object entry : entries) System.out.println("  " + entry);
    }
}
