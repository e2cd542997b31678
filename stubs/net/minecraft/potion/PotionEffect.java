// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect {
    private final int field_76462_a;
    private int field_76460_b;
    private int field_76461_c;
    private boolean field_82723_d;
    private List<ItemStack> curativeItems = new ArrayList<ItemStack>();

    public PotionEffect(int id, int duration) { this(id, duration, 0); }
    public PotionEffect(int id, int duration, int amplifier) { this(id, duration, amplifier, false); }

    public PotionEffect(int id, int duration, int amplifier, boolean ambient) {
        field_76462_a = id;
        field_76460_b = duration;
        field_76461_c = amplifier;
        field_82723_d = ambient;
        curativeItems.add(new ItemStack(Items.field_151117_aB));
    }

    public PotionEffect(PotionEffect other) {
        this(other.field_76462_a, other.field_76460_b, other.field_76461_c, other.field_82723_d);
        curativeItems = new ArrayList<ItemStack>(other.curativeItems);
    }

    public int func_76456_a() { return field_76462_a; }
    public int func_76459_b() { return field_76460_b; }
    public String func_76453_d() { return Potion.field_76425_a[field_76462_a].func_76393_a(); }

    /** Keeps the stronger amplifier, or the longer duration at the same amplifier. */
    public void func_76452_a(PotionEffect other) {
        if (other.field_76461_c > field_76461_c) {
            field_76461_c = other.field_76461_c;
            field_76460_b = other.field_76460_b;
        } else if (other.field_76461_c == field_76461_c && field_76460_b < other.field_76460_b) {
            field_76460_b = other.field_76460_b;
        } else if (!other.field_82723_d && field_82723_d) {
            field_82723_d = false;
        }
    }

    /** One tick: acts when due and counts down; false once it has run out. */
    public boolean func_76455_a(EntityLivingBase entity) {
        if (field_76460_b > 0) {
            Potion potion = Potion.field_76425_a[field_76462_a];
            if (potion != null && potion.func_76397_a(field_76460_b, field_76461_c)) potion.func_76394_a(entity, field_76461_c);
            --field_76460_b;
        }
        return field_76460_b > 0;
    }

    public boolean isCurativeItem(ItemStack stack) {
        for (ItemStack curative : curativeItems) {
            if (curative.func_77969_a(stack)) return true;
        }
        return false;
    }

    public NBTTagCompound func_82719_a(NBTTagCompound tag) {
        tag.func_74774_a("Id", (byte) field_76462_a);
        tag.func_74774_a("Amplifier", (byte) field_76461_c);
        tag.func_74768_a("Duration", field_76460_b);
        tag.func_74757_a("Ambient", field_82723_d);
        return tag;
    }

    public static PotionEffect func_82722_b(NBTTagCompound tag) {
        int id = tag.func_74771_c("Id");
        return id >= 0 && id < Potion.field_76425_a.length && Potion.field_76425_a[id] != null
                ? new PotionEffect(id, tag.func_74762_e("Duration"), tag.func_74771_c("Amplifier"), tag.func_74767_n("Ambient")) : null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PotionEffect)) return false;
        PotionEffect e = (PotionEffect) o;
        return field_76462_a == e.field_76462_a && field_76461_c == e.field_76461_c && field_76460_b == e.field_76460_b && field_82723_d == e.field_82723_d;
    }

    @Override
    public int hashCode() {
        return field_76462_a;
    }

    @Override
    public String toString() {
        return func_76453_d() + (field_76461_c > 0 ? " x " + (field_76461_c + 1) : "") + ", Duration: " + field_76460_b;
    }
}
