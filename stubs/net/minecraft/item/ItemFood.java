// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemFood extends Item {
    private final int field_77853_b;
    private final float field_77854_c;
    private int field_77851_ca, field_77850_cb, field_77855_cc;
    private float field_77858_cd;

    /**
     * The wolfFood argument is ignored here, whereas Minecraft stores it as whether wolves will
     * take this food.
     */
    public ItemFood(int heal, float saturation, boolean wolfFood) {
        field_77853_b = heal;
        field_77854_c = saturation;
    }

    public int func_150905_g(ItemStack stack) { return field_77853_b; }
    public float func_150906_h(ItemStack stack) { return field_77854_c; }

    public ItemFood func_77844_a(int potion, int seconds, int amplifier, float chance) {
        field_77851_ca = potion;
        field_77850_cb = seconds;
        field_77855_cc = amplifier;
        field_77858_cd = chance;
        return this;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        --stack.field_77994_a;
        player.func_71024_bL().func_151686_a(this, stack);
        world.func_72956_a(player, "random.burp", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
        func_77849_c(stack, world, player);
        return stack;
    }

    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K && field_77851_ca > 0 && world.field_73012_v.nextFloat() < field_77858_cd) {
            player.func_70690_d(new PotionEffect(field_77851_ca, field_77850_cb * 20, field_77855_cc));
        }
    }
}
