// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.command;

public class NumberInvalidException extends CommandException {
    public NumberInvalidException(String key, Object... args) { super(key, args); }
}
