// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityVillager extends EntityAgeable {
    public EntityVillager(World world) {
        super(world);
        this.func_70105_a(0.6F, 1.8F);
    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable mate) { return new EntityVillager(this.field_70170_p); }
}
