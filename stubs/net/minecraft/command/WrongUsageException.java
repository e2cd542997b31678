// Stand-in for the host (Minecraft 1.7.10 / Forge): a command used the wrong way; the message is its usage. Not part of the mod.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String usage, Object... args) {
        super(usage, args);
    }
}
