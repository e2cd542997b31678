// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    /**
     * Accepts a null id with a blank name, unlike authlib, which throws then.
     */
    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() { return id; }

    public String getName() { return name; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GameProfile)) return false;
        GameProfile other = (GameProfile) o;
        return (id == null ? other.id == null : id.equals(other.id)) && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() { return (id == null ? 0 : id.hashCode()) * 31 + (name == null ? 0 : name.hashCode()); }
}
