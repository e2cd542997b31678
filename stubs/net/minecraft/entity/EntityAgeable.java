// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {
    public EntityAgeable(World world) { super(world); }

    public abstract EntityAgeable func_90011_a(EntityAgeable mate);
}
