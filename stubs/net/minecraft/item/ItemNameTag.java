// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Unlike Minecraft, sets no creative tab for the tag.
 */
public class ItemNameTag extends Item {
    @Override
    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target) {
        if (!stack.func_82837_s() || !(target instanceof EntityLiving)) return false;
        EntityLiving living = (EntityLiving) target;
        living.func_94058_c(stack.func_82833_r());
        living.func_110163_bv();
        --stack.field_77994_a;
        return true;
    }
}
