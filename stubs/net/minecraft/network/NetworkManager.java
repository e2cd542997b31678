// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.network;

public class NetworkManager {
    public NetworkManager(boolean isClientSide) {
    }
}
