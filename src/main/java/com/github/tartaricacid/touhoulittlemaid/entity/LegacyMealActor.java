/*
 * Provides a FakePlayer for a given server world and profile that overrides three protected
 * PotionEffect callbacks (func_70670_a, func_70695_b, func_70688_c) with empty bodies. Effects
 * handled through them therefore run none of the inherited code.
 */
package com.github.tartaricacid.touhoulittlemaid.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.potion.PotionEffect;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayer;

/** Fake player whose potion effect callbacks do nothing. */
public final class LegacyMealActor extends FakePlayer {
    public LegacyMealActor(WorldServer world, GameProfile profile) { super(world, profile); }

    @Override protected void func_70670_a(PotionEffect effect) {}
    @Override protected void func_70695_b(PotionEffect effect, boolean particles) {}
    @Override protected void func_70688_c(PotionEffect effect) {}
}
