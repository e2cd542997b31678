// Stand-in for the host (Minecraft 1.7.10 / Forge): a texture atlas sprite (nothing is drawn here). Not part of the mod.
package net.minecraft.util;

public interface IIcon {
}
