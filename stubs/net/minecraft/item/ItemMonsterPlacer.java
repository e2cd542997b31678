// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class ItemMonsterPlacer extends Item {
    public ItemMonsterPlacer() {
        func_77627_a(true);
    }

    public static Entity func_77840_a(World world, int id, double x, double y, double z) {
        Entity entity = EntityList.func_75616_a(id, world);
        if (!(entity instanceof EntityLiving)) return null;
        EntityLiving living = (EntityLiving) entity;
        living.func_70012_b(x, y, z, MathHelper.func_76142_g(world.field_73012_v.nextFloat() * 360.0F), 0.0F);
        living.field_70759_as = living.field_70177_z;
        living.field_70761_aq = living.field_70177_z;
        living.func_110161_a(null);
        world.func_72838_d(living);
        return living;
    }
}
