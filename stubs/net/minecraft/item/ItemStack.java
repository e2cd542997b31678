// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class ItemStack {
    public int field_77994_a;
    private Item field_151002_e;
    public NBTTagCompound field_77990_d;
    private int field_77991_e;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int size) { this(block, size, 0); }
    public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int size) { this(item, size, 0); }

    public ItemStack(Item item, int size, int damage) {
        field_151002_e = item;
        field_77994_a = size;
        field_77991_e = Math.max(damage, 0);
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        Item item = Item.func_150899_d(tag.func_74765_d("id"));
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
        if (tag.func_150297_b("tag", 10)) stack.field_77990_d = tag.func_74775_l("tag");
        return stack;
    }

    public Item func_77973_b() { return field_151002_e; }
    public int func_77960_j() { return field_77991_e; }
    public boolean func_77984_f() { return field_151002_e.func_77612_l() > 0 && !field_151002_e.func_77614_k(); }
    public boolean func_77981_g() { return field_151002_e.func_77614_k(); }
    public int func_77976_d() { return field_151002_e.func_77639_j(); }
    public boolean func_77985_e() { return func_77976_d() > 1 && (!func_77984_f() || field_77991_e <= 0); }
    public boolean func_77942_o() { return field_77990_d != null; }
    public NBTTagCompound func_77978_p() { return field_77990_d; }
    public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(field_151002_e));
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d);
        return tag;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(field_151002_e, amount, field_77991_e);
        if (field_77990_d != null) split.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        field_77994_a -= amount;
        return split;
    }

    public boolean func_77969_a(ItemStack o) {
        return o != null && field_151002_e == o.field_151002_e && field_77991_e == o.field_77991_e;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
    }

    /**
     * Unlike Minecraft, a stack that breaks here shows no break effect and records no break
     * statistic. Unbreaking also negates each point with the same chance for every item, armor
     * included: with level 3, a point is skipped when nextInt(4) > 0, a 3/4 chance. Minecraft
     * gives armor a lower chance than this.
     */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d || !func_77984_f()) return;
        int unbreaking = EnchantmentHelper.func_77506_a(Enchantment.field_77347_r.field_77352_x, this);
        for (int i = amount; unbreaking > 0 && i > 0; i--) {
            if (entity.field_70170_p.field_73012_v.nextInt(unbreaking + 1) > 0) amount--;
        }
        if (amount <= 0) return;
        field_77991_e += amount;
        if (field_77991_e > field_151002_e.func_77612_l()) {
            field_77994_a = Math.max(field_77994_a - 1, 0);
            field_77991_e = 0;
        }
    }

    public boolean func_82837_s() {
        return field_77990_d != null && field_77990_d.func_150297_b("display", 10)
                && field_77990_d.func_74775_l("display").func_150297_b("Name", 8);
    }

    public String func_82833_r() {
        return func_82837_s() ? field_77990_d.func_74775_l("display").func_74779_i("Name") : field_151002_e.func_77653_i(this);
    }

    public ItemStack func_151001_c(String name) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        if (!field_77990_d.func_150297_b("display", 10)) field_77990_d.func_74782_a("display", new NBTTagCompound());
        field_77990_d.func_74775_l("display").func_74778_a("Name", name);
        return this;
    }

    public NBTTagList func_77986_q() {
        return field_77990_d == null ? null : field_77990_d.func_150295_c("ench", 10);
    }

    public boolean func_111282_a(EntityPlayer player, EntityLivingBase target) {
        return field_151002_e.func_111207_a(this, player, target);
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + (field_151002_e == null ? "null" : field_151002_e.func_77658_a()) + "@" + field_77991_e;
    }
}
