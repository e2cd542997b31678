package com.github.tartaricacid.touhoulittlemaid;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import com.mojang.authlib.GameProfile;
import host.HostExample;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import org.junit.Before;

/**
 * Starts the mod through the host example (once per JVM) and gives each test a new server world
 * with a stone floor at y 63 and one player standing on it at (0.5, 64, 0.5).
 */
public abstract class HostTestBase {
    protected WorldServer world;
    protected MinecraftServer server;
    protected EntityPlayerMP player;
    /** The client's world, flagged remote, for the client copies of entities. */
    protected final World clientWorld = new World(0, true);

    @Before
    public void startHost() throws Exception {
        world = HostExample.start();
        server = world.func_73046_m();
        player = (EntityPlayerMP) server.func_71203_ab().field_72404_b.get(0);
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                world.func_147449_b(x, 63, z, Blocks.field_150348_b);
            }
        }
    }

    /** A maid tamed by the player, standing beside them. */
    protected EntityMaid maid() {
        EntityMaid maid = new EntityMaid(world);
        maid.func_70107_b(1.5, 64, 0.5);
        maid.func_70903_f(true);
        maid.func_152115_b(player.func_110124_au().toString());
        world.func_72838_d(maid);
        return maid;
    }

    /** The client's own player in the client's world, made the screens' player as the host does. */
    protected EntityPlayer clientPlayer() {
        EntityPlayer c = new EntityPlayer(clientWorld, new GameProfile(player.func_110124_au(), "Player")) {};
        clientWorld.func_72838_d(c);
        Minecraft.func_71410_x().field_71439_g = c;
        return c;
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            HostExample.tick(server);
        }
    }
}
