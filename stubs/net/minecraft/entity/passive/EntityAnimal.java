// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityAgeable {
    private int inLove;

    public EntityAnimal(World world) {
        super(world);
    }

    public boolean func_70877_b(ItemStack stack) {
        return stack != null && stack.func_77973_b() == Items.field_151015_O;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.inLove > 0) this.inLove--;
    }

    @Override
    public boolean func_70085_c(EntityPlayer player) {
        ItemStack held = player.field_71071_by.func_70448_g();
        if (held != null && this.func_70877_b(held) && this.func_70874_b() == 0 && this.inLove <= 0) {
            if (!player.field_71075_bZ.field_75098_d && --held.field_77994_a <= 0) {
                player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
            }
            this.inLove = 600;
            return true;
        }
        return super.func_70085_c(player);
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("InLove", this.inLove);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.inLove = tag.func_74762_e("InLove");
    }
}
