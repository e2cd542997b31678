// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class ItemPotion extends Item {
    private static final Potion[] BY_DAMAGE = {null, Potion.field_76428_l, Potion.field_76424_c, Potion.field_76426_n,
            Potion.field_76436_u, Potion.field_76432_h, Potion.field_76439_r, null, Potion.field_76437_t,
            Potion.field_76420_g, Potion.field_76421_d, null, Potion.field_76433_i, Potion.field_76427_o,
            Potion.field_76441_p, null};
    private static final int[] BASE_TICKS = {0, 900, 3600, 3600, 900, 1, 3600, 0, 1800, 3600, 1800, 0, 1, 3600, 3600, 0};

    public ItemPotion() {
        func_77625_d(1);
        func_77627_a(true);
    }

    public static boolean func_77831_g(int damage) {
        return (damage & 16384) != 0;
    }

    public List<PotionEffect> func_77832_l(ItemStack stack) {
        List<PotionEffect> effects = new ArrayList<PotionEffect>();
        if (stack.func_77942_o() && stack.func_77978_p().func_150297_b("CustomPotionEffects", 9)) {
            NBTTagList list = stack.func_77978_p().func_150295_c("CustomPotionEffects", 10);
            for (int i = 0; i < list.func_74745_c(); i++) {
                PotionEffect effect = PotionEffect.func_82722_b(list.func_150305_b(i));
                if (effect != null) effects.add(effect);
            }
            return effects;
        }
        // Here the effects for a plain damage value come from the fixed tables above. Minecraft
        // derives them from the damage bits through its brewing rules and caches each list.
        int damage = stack.func_77960_j();
        Potion potion = BY_DAMAGE[damage & 15];
        if (potion == null) return null;
        boolean strong = (damage & 32) != 0;
        int ticks = BASE_TICKS[damage & 15];
        if (!potion.func_76403_b()) {
            if ((damage & 64) != 0) ticks = ticks * 8 / 3;
            if (strong) ticks /= 2;
        }
        effects.add(new PotionEffect(potion.field_76415_H, ticks, strong ? 1 : 0));
        return effects;
    }
}
