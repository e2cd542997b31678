// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.world.World;

public class EntityList {
    public static Map field_75625_b = new LinkedHashMap();
    public static Map field_75626_c = new HashMap();
    public static Map field_75623_d = new HashMap();

    public static void func_75618_a(Class type, String name, int id) {
        // Rejects a repeated name, while the real registry rejects a repeated numeric ID, so two
        // names sharing one ID pass here.
        if (field_75625_b.containsKey(name)) throw new IllegalArgumentException("ID is already registered: " + name);
        field_75625_b.put(name, type);
        field_75626_c.put(type, name);
        field_75623_d.put(id, type);
    }

    private static Entity create(Class type, World world) {
        if (type == null) return null;
        try {
            return (Entity) type.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Entity func_75620_a(String name, World world) { return create((Class) field_75625_b.get(name), world); }

    public static Entity func_75616_a(int id, World world) { return create((Class) field_75623_d.get(id), world); }

    public static String func_75621_b(Entity entity) { return (String) field_75626_c.get(entity.getClass()); }

    static {
        // Registers only these six entities; the real registry maps every vanilla entity.
        func_75618_a(EntityItem.class, "Item", 1);
        func_75618_a(EntityXPOrb.class, "XPOrb", 2);
        func_75618_a(EntitySlime.class, "Slime", 55);
        func_75618_a(EntityDragon.class, "EnderDragon", 63);
        func_75618_a(EntityWither.class, "WitherBoss", 64);
        func_75618_a(EntityVillager.class, "Villager", 120);
    }
}
