// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.boss;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityWither extends EntityMob {
    public EntityWither(World world) {
        super(world);
        this.func_70105_a(0.9F, 4.0F);
    }
}
