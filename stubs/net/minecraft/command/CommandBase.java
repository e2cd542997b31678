// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.command;

import java.util.List;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() { return 4; }

    @Override
    public List func_71514_a() { return null; }

    @Override
    public boolean func_71519_b(ICommandSender sender) { return sender.func_70003_b(this.func_82362_a(), this.func_71517_b()); }

    public static int func_71526_a(ICommandSender sender, String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new NumberInvalidException("commands.generic.num.invalid", text);
        }
    }

    public static int func_71532_a(ICommandSender sender, String text, int min, int max) {
        int value = func_71526_a(sender, text);
        if (value < min) throw new NumberInvalidException("commands.generic.num.tooSmall", value, min);
        if (value > max) throw new NumberInvalidException("commands.generic.num.tooBig", value, max);
        return value;
    }

    @Override
    public int compareTo(Object other) { return this.func_71517_b().compareTo(((ICommand) other).func_71517_b()); }
}
