// Stand-in for the host (Minecraft 1.7.10 / Forge): data handed between mobs spawned together from an egg. Not part of the mod.
package net.minecraft.entity;

public interface IEntityLivingData {
}
