// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain.toLowerCase();
        this.path = path;
    }

    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        // Keeps one-letter domains like "a:b"; the real class then falls back to minecraft.
        this.domain = colon > 0 ? location.substring(0, colon).toLowerCase() : "minecraft";
        this.path = colon >= 0 ? location.substring(colon + 1) : location;
    }

    public String func_110623_a() { return path; }
    public String func_110624_b() { return domain; }
    @Override public String toString() { return domain + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation && toString().equals(o.toString()); }
    @Override public int hashCode() { return 31 * domain.hashCode() + path.hashCode(); }
}
