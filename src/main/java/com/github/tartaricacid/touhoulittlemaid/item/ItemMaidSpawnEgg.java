/*
 * A spawn egg for a living entity named by its EntityList id. It spawns the entity in the block
 * next to the clicked face, gives it a random facing, and copies the stack's custom name onto it.
 */
package com.github.tartaricacid.touhoulittlemaid.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/** A spawn egg for one of the mod's entities, named by its EntityList id. */
public final class ItemMaidSpawnEgg extends Item {
    /**
     * Passed straight to EntityList, so the id must match the name the entity was registered
     * under.
     */
    private final String entityId;

    public ItemMaidSpawnEgg(String name, String entityId) {
        this.entityId = entityId;
        this.func_77655_b("touhou_little_maid." + name);
        this.func_111206_d("touhou_little_maid:" + name);
        this.func_77637_a(CreativeTabs.field_78026_f);
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Steps out of the clicked block through its face. Clicking the top face (side 1) of a
        // block at y 64 spawns at y 65.
        ForgeDirection face = ForgeDirection.getOrientation(side);
        x += face.offsetX;
        y += face.offsetY;
        z += face.offsetZ;
        if (!player.func_82247_a(x, y, z, side, stack)) {
            return false;
        }
        // The client only reports success. Creating and spawning happen on the server.
        if (world.field_72995_K) {
            return true;
        }
        Entity entity = EntityList.func_75620_a(this.entityId, world);
        // Unknown ids give null, and any entity that is not an EntityLiving is rejected.
        if (!(entity instanceof EntityLiving)) {
            return false;
        }
        // The entity is centred in the block and given a random yaw from 0 to 360.
        entity.func_70012_b(x + 0.5D, y, z + 0.5D, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
        ((EntityLiving) entity).func_110161_a(null);
        // A renamed egg passes its display name on to the entity.
        if (stack.func_82837_s()) {
            ((EntityLiving) entity).func_94058_c(stack.func_82833_r());
        }
        // If the spawn fails, the egg is not used up.
        if (!world.func_72838_d(entity)) {
            return false;
        }
        // Creative players keep the egg.
        if (!player.field_71075_bZ.field_75098_d) {
            --stack.field_77994_a;
        }
        return true;
    }
}
