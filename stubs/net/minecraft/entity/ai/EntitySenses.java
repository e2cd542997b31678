// Stand-in for the host (Minecraft 1.7.10 / Forge): a mob's per-tick cache of what it can see. Not part of the mod.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntitySenses {
    private final EntityLiving entity;
    private final List<Entity> seen = new ArrayList<Entity>(), unseen = new ArrayList<Entity>();

    public EntitySenses(EntityLiving entity) {
        this.entity = entity;
    }

    public void func_75523_a() {
        seen.clear();
        unseen.clear();
    }

    public boolean func_75522_a(Entity other) {
        if (seen.contains(other)) return true;
        if (unseen.contains(other)) return false;
        boolean can = entity.func_70685_l(other);
        (can ? seen : unseen).add(other);
        return can;
    }
}
