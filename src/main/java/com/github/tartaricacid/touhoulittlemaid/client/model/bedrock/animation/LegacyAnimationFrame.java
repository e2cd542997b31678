package com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.animation;

/** What an animation script reads for one frame: age in ticks, angles in degrees, swing 0 to 1. */
public final class LegacyAnimationFrame {
    public float age, limbSwing, limbAmount, yaw, pitch, swing;
    public boolean sitting, riding, sleeping, begging;
}
