// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    public MovingObjectPosition field_71476_x;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    private final SimpleReloadableResourceManager resources = new SimpleReloadableResourceManager();
    private final TextureManager textures = new TextureManager();
    private final SoundHandler sounds = new SoundHandler();

    public static Minecraft func_71410_x() { return INSTANCE; }

    public IResourceManager func_110442_L() { return resources; }

    public TextureManager func_110434_K() { return textures; }

    public SoundHandler func_147118_V() { return sounds; }

    /**
     * A null screen stays null here, where the game swaps in a menu or the death screen.
     */
    public void func_147108_a(GuiScreen screen) {
        GuiScreen old = field_71462_r;
        field_71462_r = screen;
        if (old != null) old.func_146281_b();
        if (screen != null) {
            ScaledResolution r = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, r.func_78326_a(), r.func_78328_b());
        }
    }

    /**
     * This always runs the task at once, whereas the game does so only on its own thread and
     * queues calls from other threads.
     */
    public void func_152344_a(Runnable task) { task.run(); }
}
