// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ChatComponentTranslation;

public class CommandHandler implements ICommandManager {
    private final Map<String, ICommand> commandMap = new HashMap<String, ICommand>();

    public ICommand func_71560_a(ICommand command) {
        commandMap.put(command.func_71517_b(), command);
        // An alias overwrites any command of that name, unlike Minecraft, which keeps a command
        // registered under its own name.
        if (command.func_71514_a() != null) for (Object alias : command.func_71514_a()) commandMap.put((String) alias, command);
        return command;
    }

    public Map func_71555_a() { return commandMap; }

    @Override
    public int func_71556_a(ICommandSender sender, String line) {
        line = line.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] parts = line.split(" ");
        ICommand command = commandMap.get(parts[0]);
        ChatComponentTranslation error;
        if (command == null) {
            error = new ChatComponentTranslation("commands.generic.notFound");
        } else if (!command.func_71519_b(sender)) {
            error = new ChatComponentTranslation("commands.generic.permission");
        } else {
            try {
                // Arguments get no player-selector expansion here, unlike Minecraft.
                command.func_71515_b(sender, Arrays.copyOfRange(parts, 1, parts.length));
                return 1;
            } catch (WrongUsageException e) {
                error = new ChatComponentTranslation("commands.generic.usage", new ChatComponentTranslation(e.getMessage(), e.func_74844_a()));
            } catch (CommandException e) {
                error = new ChatComponentTranslation(e.getMessage(), e.func_74844_a());
            }
        }
        sender.func_145747_a(error);
        return 0;
    }
}
