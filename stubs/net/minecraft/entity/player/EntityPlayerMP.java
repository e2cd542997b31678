// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.Achievement;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatisticsFile;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AchievementEvent;

/**
 * Server player whose container updates reach the client player of the same UUID by direct
 * copying.
 */
public class EntityPlayerMP extends EntityPlayer implements ICrafting {
    public final MinecraftServer field_71133_b;
    public NetHandlerPlayServer field_71135_a;
    public int field_71139_cq;
    private final StatisticsFile statFile;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile) {
        super(world, profile);
        this.field_71133_b = server;
        this.statFile = new StatisticsFile();
        new NetHandlerPlayServer(server, new NetworkManager(false), this);
        this.field_71069_bz.func_75132_a(this);
    }

    public StatisticsFile func_147099_x() { return statFile; }

    @Override
    public void func_71064_a(StatBase stat, int amount) {
        if (stat == null) return;
        if (stat instanceof Achievement && !statFile.func_77443_a((Achievement) stat)
                && MinecraftForge.EVENT_BUS.post(new AchievementEvent(this, (Achievement) stat))) {
            return;
        }
        statFile.func_150871_b(this, stat, amount);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.field_71070_bA.func_75142_b();
    }

    public void func_71117_bO() { this.field_71139_cq = this.field_71139_cq % 100 + 1; }

    /**
     * Finds the local client player with this UUID and its open container of the same window id;
     * Minecraft sends packets instead of copying stacks into it.
     */
    private Container clientContainer(Container container) {
        EntityPlayer local = Minecraft.func_71410_x().field_71439_g;
        if (local == null || local == this || !local.func_110124_au().equals(this.func_110124_au())) return null;
        Container open = local.field_71070_bA;
        return open != null && open != container && open.field_75152_c == container.field_75152_c ? open : null;
    }

    @Override
    public void func_71110_a(Container container, List stacks) {
        Container client = clientContainer(container);
        if (client == null) return;
        for (int i = 0; i < stacks.size() && i < client.field_75151_b.size(); i++) {
            ItemStack stack = (ItemStack) stacks.get(i);
            client.func_75141_a(i, stack == null ? null : stack.func_77946_l());
        }
    }

    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        Container client = clientContainer(container);
        if (client != null && slot < client.field_75151_b.size()) client.func_75141_a(slot, stack == null ? null : stack.func_77946_l());
    }

    @Override
    public void func_71112_a(Container container, int id, int value) {
        Container client = clientContainer(container);
        if (client != null) client.func_75137_b(id, value);
    }
}
