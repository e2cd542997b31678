// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package cpw.mods.fml.common.network.internal;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class FMLNetworkHandler {
    public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) return;
        Container container = null;
        int windowId = 0;
        if (player instanceof EntityPlayerMP) {
            Object element = handler.getServerGuiElement(modGuiId, player, world, x, y, z);
            if (!(element instanceof Container)) return;
            EntityPlayerMP mp = (EntityPlayerMP) player;
            mp.func_71053_j();
            mp.func_71117_bO();
            windowId = mp.field_71139_cq;
            container = (Container) element;
            container.field_75152_c = windowId;
            mp.field_71070_bA = container;
        }
        // Forge opens the server container and then sends a packet that makes the client open its
        // screen. This stub calls the client GUI handler directly in the same process and sets the
        // screen at once.
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g != null && (mc.field_71439_g == player || container == null
                || mc.field_71439_g.func_110124_au().equals(player.func_110124_au()))) {
            World clientWorld = container != null && mc.field_71441_e != null ? mc.field_71441_e : world;
            Object screen = handler.getClientGuiElement(modGuiId, mc.field_71439_g, clientWorld, x, y, z);
            if (screen instanceof GuiContainer) ((GuiContainer) screen).field_147002_h.field_75152_c = windowId;
            if (screen instanceof GuiScreen) mc.func_147108_a((GuiScreen) screen);
        }
        if (container != null) container.func_75132_a((EntityPlayerMP) player);
    }
}
