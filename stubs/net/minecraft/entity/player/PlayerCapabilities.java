// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75102_a, field_75098_d;
    public boolean field_75099_e = true;
}
