// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public int field_72311_b, field_72312_c, field_72309_d;
    public Entity field_72308_g;

    public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit) {
        field_72311_b = x; field_72312_c = y; field_72309_d = z;
    }
}
