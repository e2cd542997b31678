// Stand-in for the host (Minecraft 1.7.10 / Forge): FML's listener priorities, in calling order. Not part of the mod.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
