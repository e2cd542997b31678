/*
 * Holds three rotation angles per bone name. put always stores a new Bone that replaces any
 * earlier one, and get returns null for a name never put.
 */
package com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.animation;

import java.util.HashMap;
import java.util.Map;

/** Rotation angles in radians per bone name. */
public final class LegacyAnimationPose {
    private final Map<String, Bone> bones = new HashMap<>();

    public static final class Bone {
        public float x, y, z;
    }

    public void put(String name, float x, float y, float z) {
        Bone bone = new Bone();
        bone.x = x;
        bone.y = y;
        bone.z = z;
        bones.put(name, bone);
    }

    public Bone get(String name) {
        return bones.get(name);
    }
}
