// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod. Makes the client copy of a
// server entity as FML's spawn message does, and sends it the server's data watcher values each
// server tick as the host's tracker does. The copy keeps a UUID of its own.
package cpw.mods.fml.common.network.internal;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntitySpawnHandler {
    private static final List<Entity[]> tracked = new ArrayList<Entity[]>();

    public static <T extends Entity> T spawn(T entity, World clientWorld) {
        T copy;
        try {
            copy = (T) entity.getClass().getConstructor(World.class).newInstance(clientWorld);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        copy.func_145769_d(entity.func_145782_y());
        copy.func_70080_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
        copy.field_70180_af.copyFrom(entity.field_70180_af);
        if (entity instanceof IEntityAdditionalSpawnData) {
            ByteBuf buf = Unpooled.buffer();
            ((IEntityAdditionalSpawnData) entity).writeSpawnData(buf);
            ((IEntityAdditionalSpawnData) copy).readSpawnData(buf);
        }
        clientWorld.func_72838_d(copy);
        tracked.add(new Entity[]{entity, copy});
        return copy;
    }

    public static void sync() {
        for (Entity[] pair : tracked) pair[1].field_70180_af.copyFrom(pair[0].field_70180_af);
    }
}
