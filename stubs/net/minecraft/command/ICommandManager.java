// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.command;

public interface ICommandManager {
    int func_71556_a(ICommandSender sender, String line);
}
