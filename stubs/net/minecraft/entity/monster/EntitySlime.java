// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntitySlime extends EntityLiving implements IMob {
    public EntitySlime(World world) {
        super(world);
        this.func_70105_a(1.0F, 1.0F);
    }
}
