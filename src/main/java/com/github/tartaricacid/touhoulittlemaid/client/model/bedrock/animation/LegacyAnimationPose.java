package com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.animation;

import java.util.HashMap;
import java.util.Map;

/**
 * Rotation angles in radians per bone name, as an animation script writes them.
 */
public final class LegacyAnimationPose {
    private final Map<String, Bone> bones = new HashMap<>();

    public static final class Bone {
        public float x, y, z;
    }

    /** Adds a bone at the given angles, replacing one of the same name. */
    public Bone put(String name, float x, float y, float z) {
        Bone bone = new Bone();
        bone.x = x;
        bone.y = y;
        bone.z = z;
        bones.put(name, bone);
        return bone;
    }

    /** The bone of that name, or null when the pose has none. */
    public Bone get(String name) {
        return bones.get(name);
    }
}
