// Stand-in for the host (Minecraft 1.7.10 / Forge): raw fish by metadata (3 is pufferfish, which poisons). Not part of the mod.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemFishFood extends ItemFood {
    private static final int[] HEAL = {2, 2, 1, 1};
    private static final float[] SATURATION = {0.1F, 0.1F, 0.1F, 0.1F};

    public ItemFishFood() {
        super(0, false);
        func_77627_a(true);
    }

    @Override public int func_150905_g(ItemStack stack) { return HEAL[stack.func_77960_j() & 3]; }
    @Override public float func_150906_h(ItemStack stack) { return SATURATION[stack.func_77960_j() & 3]; }

    @Override
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        if (stack.func_77960_j() == 3) {
            player.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 1200, 3));
            player.func_70690_d(new PotionEffect(Potion.field_76438_s.field_76415_H, 300, 2));
        }
    }
}
