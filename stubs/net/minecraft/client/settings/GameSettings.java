// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.settings;

public class GameSettings {
    public int field_74320_O;
    public boolean field_74319_N;
}
