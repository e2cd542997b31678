package com.github.tartaricacid.touhoulittlemaid.client.renderer.block;

public final class LegacyBlockRenderIds {
    /** The host's ordinary block render type, so bounds and icons draw with no extra renderer. */
    public static final int FURNITURE = 0;

    private LegacyBlockRenderIds() {
    }
}
