// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

import java.util.Collections;
import java.util.Set;

public class ItemTool extends Item {
    private final String toolClass;

    protected ItemTool(float damage, ToolMaterial material, String toolClass) {
        this.toolClass = toolClass;
        func_77625_d(1);
        func_77656_e(material.maxUses);
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        return Collections.singleton(toolClass);
    }
}
