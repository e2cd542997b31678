/*
 * Keeps an entity's saved NBT in a TileEntityGarageKit together with a facing. Placing the block
 * copies the stack's "EntityInfo" compound into the tile. Right-clicking with a monster placer,
 * maid egg or fairy egg instead builds that entity and stores its written NBT plus an "id".
 * Pick-block and breaking turn the tile's data back into an "EntityInfo" stack, so the data
 * survives breaking and re-placing. func_149650_a yields no item, and the break handler spawns the
 * drop itself.
 */
package com.github.tartaricacid.touhoulittlemaid.block;

import com.github.tartaricacid.touhoulittlemaid.client.renderer.block.LegacyBlockRenderIds;
import com.github.tartaricacid.touhoulittlemaid.entity.monster.EntityFairy;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.ModItems;
import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityGarageKit;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

public final class BlockGarageKit extends BlockContainer {
    private boolean dropping;

    public BlockGarageKit() {
        super(Material.field_151571_B);
        func_149663_c("touhou_little_maid.garage_kit");
        func_149658_d("minecraft:clay");
        func_149711_c(1.0F);
        func_149752_b(2.0F);
        func_149647_a(CreativeTabs.field_78031_c);
        func_149676_a(0.25F, 0.0F, 0.25F, 0.75F, 1.0F, 0.75F);
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileEntityGarageKit();
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        // placer.field_70177_z is scaled to quarter turns, floored, offset by 2 and masked into
        // 0..3. A value of 0 gives floor(0.5)+2 = 2, 90 gives 1+2 = 3, 180 gives (2+2)&3 = 0, and
        // -90 gives (-1+2)&3 = 1.
        int facing = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) + 2 & 3;
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileEntityGarageKit) {
            // If the stack has no tag, or its "EntityInfo" is missing or not a compound, the tile
            // stores an empty compound.
            NBTTagCompound extra = stack.func_77942_o() && stack.func_77978_p().func_150297_b("EntityInfo", Constants.NBT.TAG_COMPOUND)
                    ? stack.func_77978_p().func_74775_l("EntityInfo") : new NBTTagCompound();
            ((TileEntityGarageKit) tile).setData(facing, extra);
        }
    }

    @Override
    public boolean func_149727_a(
            World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        ItemStack held = player.func_70694_bm();
        if (held == null) return false;
        boolean vanilla = held.func_77973_b() instanceof ItemMonsterPlacer;
        boolean maid = held.func_77973_b() == ModItems.MAID_SPAWN_EGG;
        boolean fairy = held.func_77973_b() == ModItems.FAIRY_SPAWN_EGG;
        // Any other held item returns false and leaves the block untouched.
        if (!vanilla && !maid && !fairy) return false;
        TileEntity tile = world.func_147438_o(x, y, z);
        // A missing tile, or a failed player.func_82247_a check for this side and stack, also
        // returns false.
        if (!(tile instanceof TileEntityGarageKit) || !player.func_82247_a(x, y, z, side, held)) return false;
        // When world.field_72995_K is set, the click reports success without building anything.
        // The tile changes only when the flag is clear.
        if (world.field_72995_K) return true;
        // For vanilla eggs, the entity is chosen by the stack's func_77960_j value. Any result
        // that is not an EntityLiving, null included, returns false with the tile unchanged.
        Entity spawned = maid ? new EntityMaid(world)
                : fairy ? new EntityFairy(world) : EntityList.func_75616_a(held.func_77960_j(), world);
        if (!(spawned instanceof EntityLiving)) return false;
        spawned.func_70107_b(x + .5D, y, z + .5D);
        ((EntityLiving) spawned).func_110161_a(null);
        // The entity writes its state into a fresh compound. The mod's two entities use fixed ids,
        // and others take EntityList.func_75621_b. A null id aborts before the tile is touched.
        NBTTagCompound data = new NBTTagCompound();
        spawned.func_70109_d(data);
        String id = maid ? "touhou_little_maid.maid"
                : fairy ? "touhou_little_maid.fairy" : EntityList.func_75621_b(spawned);
        if (id == null) return false;
        // The id makes the stored data name its type. The facing chosen at placement is kept, and
        // only the data is replaced.
        data.func_74778_a("id", id);
        ((TileEntityGarageKit) tile).setData(((TileEntityGarageKit) tile).getFacing(), data);
        return true;
    }

    /**
     * The picked stack carries the tile's data under the same "EntityInfo" key that func_149689_a
     * reads, so placing that stack restores the same data.
     */
    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
        ItemStack stack = new ItemStack(this);
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileEntityGarageKit) {
            NBTTagCompound root = new NBTTagCompound();
            root.func_74782_a("EntityInfo", ((TileEntityGarageKit) tile).getExtraData());
            stack.func_77982_d(root);
        }
        return stack;
    }

    @Override
    public int func_149645_b() {
        return LegacyBlockRenderIds.FURNITURE;
    }

    @Override
    public Item func_149650_a(int metadata, Random random, int fortune) {
        return null;
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {
        // This runs only when world.field_72995_K is clear. The tile is read before super is
        // called so its data can go onto the drop, which spawns at the block centre.
        if (!world.field_72995_K && !dropping) {
            TileEntity tile = world.func_147438_o(x, y, z);
            ItemStack drop = new ItemStack(Item.func_150898_a(this));
            if (tile instanceof TileEntityGarageKit) {
                NBTTagCompound sourceTag = ((TileEntityGarageKit) tile).getExtraData();
                NBTTagCompound dropTag = new NBTTagCompound();
                dropTag.func_74782_a("EntityInfo", sourceTag);
                drop.func_77982_d(dropTag);
            }
            world.func_72838_d(new EntityItem(world, x + .5D, y + .5D, z + .5D, drop));
        }
        super.func_149749_a(world, x, y, z, block, metadata);
    }
}
