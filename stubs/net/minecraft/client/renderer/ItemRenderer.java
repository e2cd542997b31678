// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.renderer;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public void func_78443_a(EntityLivingBase entity, ItemStack stack, int pass) {
    }
}
