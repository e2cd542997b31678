// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    public int field_70292_b, field_145804_b;
    public int lifespan = 6000;

    public EntityItem(World world) {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world);
        this.func_70107_b(x, y, z);
        this.func_92058_a(stack);
    }

    @Override
    protected void func_70088_a() { this.field_70180_af.func_82709_a(10, 5); }

    public ItemStack func_92059_d() { return this.field_70180_af.func_82710_f(10); }

    public void func_92058_a(ItemStack stack) { this.field_70180_af.func_75692_b(10, stack); }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.field_145804_b > 0) this.field_145804_b--;
        // Only air drag applies. The real update also slows grounded items by block slipperiness,
        // merges nearby stacks and posts a Forge expire event that can extend the lifespan.
        this.field_70181_x -= 0.04D;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.98D;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= 0.98D;
        ItemStack stack = this.func_92059_d();
        if (!this.field_70170_p.field_72995_K && (++this.field_70292_b >= lifespan || stack == null || stack.field_77994_a <= 0)) {
            this.func_70106_y();
        }
    }

    @Override
    public void func_70100_b_(EntityPlayer player) {
        // Adds the stack without the real class's Forge pickup event, owner check or sound.
        ItemStack stack = this.func_92059_d();
        if (this.field_70170_p.field_72995_K || this.field_145804_b > 0 || stack == null) return;
        if (player.field_71071_by.func_70441_a(stack) && stack.field_77994_a <= 0) this.func_70106_y();
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74777_a("Age", (short) this.field_70292_b);
        tag.func_74768_a("Lifespan", lifespan);
        tag.func_74777_a("PickupDelay", (short) this.field_145804_b);
        if (this.func_92059_d() != null) tag.func_74782_a("Item", this.func_92059_d().func_77955_b(new NBTTagCompound()));
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        this.field_70292_b = tag.func_74765_d("Age");
        if (tag.func_74764_b("Lifespan")) lifespan = tag.func_74762_e("Lifespan");
        this.field_145804_b = tag.func_74765_d("PickupDelay");
        ItemStack stack = ItemStack.func_77949_a(tag.func_74775_l("Item"));
        if (stack == null) this.func_70106_y();
        else this.func_92058_a(stack);
    }
}
