// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
    void func_110542_a(IResourceManagerReloadListener listener);
}
