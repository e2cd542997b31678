// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.util;

/**
 * toString gives the translated text here, while Minecraft's gives a debug description.
 */
public class ChatComponentTranslation implements IChatComponent {
    private final String key;
    private final Object[] formatArgs;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
    }

    @Override
    public String func_150260_c() {
        Object[] args = new Object[formatArgs.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = formatArgs[i] instanceof IChatComponent ? ((IChatComponent) formatArgs[i]).func_150260_c() : formatArgs[i];
        }
        return StatCollector.func_74837_a(key, args);
    }

    @Override
    public String toString() {
        return func_150260_c();
    }
}
