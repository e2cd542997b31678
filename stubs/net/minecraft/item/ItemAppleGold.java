// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Unlike Minecraft, neither apple here has a glint, a rarity or creative-tab subtypes.
 */
public class ItemAppleGold extends ItemFood {
    public ItemAppleGold() {
        super(4, 1.2F, false);
        func_77627_a(true);
    }

    @Override
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        if (world.field_72995_K) return;
        player.func_70690_d(new PotionEffect(Potion.field_76444_x.field_76415_H, 2400, 0));
        if (stack.func_77960_j() > 0) {
            player.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 600, 4));
            player.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 6000, 0));
            player.func_70690_d(new PotionEffect(Potion.field_76426_n.field_76415_H, 6000, 0));
        } else {
            player.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 100, 1));
        }
    }
}
