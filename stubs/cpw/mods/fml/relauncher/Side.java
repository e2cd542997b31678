// Stand-in for the host (Minecraft 1.7.10 / Forge): FML's side enum. Not part of the mod.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
