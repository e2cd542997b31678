// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.WorldServer;

public class FakePlayerFactory {
    private static final Map<GameProfile, FakePlayer> fakePlayers = new HashMap<GameProfile, FakePlayer>();

    public static FakePlayer get(WorldServer world, GameProfile profile) {
        FakePlayer player = fakePlayers.get(profile);
        // Unlike Forge, this stub remakes the player when its world changes.
        if (player == null || player.field_70170_p != world) {
            player = new FakePlayer(world, profile);
            fakePlayers.put(profile, player);
        }
        return player;
    }
}
