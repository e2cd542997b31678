// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.init;

public class Bootstrap {
    private static boolean field_151355_a;

    public static void func_151354_b() {
        if (field_151355_a) return;
        field_151355_a = true;
        try {
            Class.forName("net.minecraft.init.Blocks", true, Bootstrap.class.getClassLoader());
            Class.forName("net.minecraft.init.Items", true, Bootstrap.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
