// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String usage, Object... args) { super(usage, args); }
}
