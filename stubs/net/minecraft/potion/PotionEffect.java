// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect {
    private final int field_76462_a;
    private int field_76460_b;
    private int field_76461_c;

    public PotionEffect(int id, int duration, int amplifier) {
        field_76462_a = id;
        field_76460_b = duration;
        field_76461_c = amplifier;
    }

    public PotionEffect(PotionEffect other) {
        this(other.field_76462_a, other.field_76460_b, other.field_76461_c);
    }

    public int func_76456_a() { return field_76462_a; }
    public int func_76459_b() { return field_76460_b; }

    public void func_76452_a(PotionEffect other) {
        if (other.field_76461_c > field_76461_c) {
            field_76461_c = other.field_76461_c;
            field_76460_b = other.field_76460_b;
        } else if (other.field_76461_c == field_76461_c && field_76460_b < other.field_76460_b) {
            field_76460_b = other.field_76460_b;
        }
    }

    public boolean func_76455_a(EntityLivingBase entity) {
        if (field_76460_b > 0) {
            Potion potion = Potion.field_76425_a[field_76462_a];
            if (potion != null && potion.func_76397_a(field_76460_b, field_76461_c)) potion.func_76394_a(entity, field_76461_c);
            --field_76460_b;
        }
        return field_76460_b > 0;
    }

    /**
     * Only a milk bucket cures the effect in this stub, whereas Forge keeps a curative item list
     * for each effect, which holds milk by default.
     */
    public boolean isCurativeItem(ItemStack stack) {
        return new ItemStack(Items.field_151117_aB).func_77969_a(stack);
    }

    public NBTTagCompound func_82719_a(NBTTagCompound tag) {
        tag.func_74774_a("Id", (byte) field_76462_a);
        tag.func_74774_a("Amplifier", (byte) field_76461_c);
        tag.func_74768_a("Duration", field_76460_b);
        return tag;
    }

    public static PotionEffect func_82722_b(NBTTagCompound tag) {
        int id = tag.func_74771_c("Id");
        return id >= 0 && id < Potion.field_76425_a.length && Potion.field_76425_a[id] != null
                ? new PotionEffect(id, tag.func_74762_e("Duration"), tag.func_74771_c("Amplifier")) : null;
    }
}
