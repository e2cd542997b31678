// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.StatBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

public class FakePlayer extends EntityPlayerMP {
    public FakePlayer(WorldServer world, GameProfile name) { super(MinecraftServer.func_71276_C(), world, name); }

    @Override
    public boolean func_70003_b(int level, String command) { return false; }

    @Override
    public void func_145747_a(IChatComponent message) {
    }

    @Override
    public void func_71064_a(StatBase stat, int amount) {
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    @Override
    public void func_70645_a(DamageSource source) {
    }

    @Override
    public void func_70071_h_() {
    }
}
