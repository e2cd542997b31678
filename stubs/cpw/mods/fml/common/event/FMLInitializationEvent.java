// Stand-in for the host (Minecraft 1.7.10 / Forge): FML's initialization event. Not part of the mod.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
