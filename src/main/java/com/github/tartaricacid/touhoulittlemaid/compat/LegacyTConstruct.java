/*
 * Asks the mod loader on each call whether the mod with id TConstruct is loaded.
 */
package com.github.tartaricacid.touhoulittlemaid.compat;

import cpw.mods.fml.common.Loader;

public final class LegacyTConstruct {
    private LegacyTConstruct() {
    }

    public static boolean installed() {
        return Loader.isModLoaded("TConstruct");
    }
}
