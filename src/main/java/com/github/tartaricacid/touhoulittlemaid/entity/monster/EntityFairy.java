/*
 * A hostile mob that sizes itself with 0.6 and 1.5, the same values the maid uses, and adds no
 * behaviour of its own.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.monster;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.IMob;
import net.minecraft.world.World;

/** A plain hostile mob. */
public final class EntityFairy extends EntityMob implements IMob {
    public EntityFairy(World world) {
        super(world);
        this.func_70105_a(0.6F, 1.5F);
    }
}
