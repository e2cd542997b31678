// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.ForgeEventFactory;

public class Block {
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
    public static final SoundType field_149779_h = new SoundType("grass", 1.0F, 1.0F);

    protected final Material field_149764_J;
    protected double field_149759_B, field_149760_C, field_149754_D, field_149755_E, field_149756_F, field_149757_G;
    protected IIcon field_149761_L;
    protected String field_149768_d;
    private String field_149770_b;

    protected Block(Material material) {
        field_149764_J = material;
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    public static int func_149682_b(Block block) { return field_149771_c.func_148757_b(block); }
    public static Block func_149634_a(Item item) { return item instanceof ItemBlock ? ((ItemBlock) item).func_150914_c() : Blocks.field_150350_a; }

    public Block func_149663_c(String name) { field_149770_b = name; return this; }
    public String func_149739_a() { return "tile." + field_149770_b; }
    public Block func_149658_d(String texture) { field_149768_d = texture; return this; }
    /**
     * These four setters ignore their argument in this stub. Minecraft stores the creative tab,
     * hardness, resistance and step sound.
     */
    public Block func_149647_a(CreativeTabs tab) { return this; }
    public Block func_149711_c(float hardness) { return this; }
    public Block func_149752_b(float resistance) { return this; }
    public Block func_149672_a(SoundType sound) { return this; }
    public Material func_149688_o() { return field_149764_J; }

    public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        field_149759_B = minX; field_149760_C = minY; field_149754_D = minZ;
        field_149755_E = maxX; field_149756_F = maxY; field_149757_G = maxZ;
    }

    public void func_149719_a(IBlockAccess world, int x, int y, int z) {}
    /**
     * With no texture name set, Minecraft's fallback icon name also contains the block's numeric
     * id. This stub uses only the unlocalized name.
     */
    public void func_149651_a(IIconRegister register) { field_149761_L = register.func_94245_a(field_149768_d == null ? "MISSING_ICON_BLOCK_" + field_149770_b : field_149768_d); }
    public IIcon func_149691_a(int side, int meta) { return field_149761_L; }
    public boolean func_149662_c() { return true; }
    public boolean func_149686_d() { return true; }
    public int func_149645_b() { return 0; }

    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
    }

    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List boxes, Entity entity) {
        AxisAlignedBB box = func_149668_a(world, x, y, z);
        if (box != null && mask.func_72326_a(box)) boxes.add(box);
    }

    public Item func_149650_a(int meta, Random random, int fortune) { return Item.func_150898_a(this); }
    public int func_149745_a(Random random) { return 1; }
    public int quantityDropped(int meta, int fortune, Random random) { return func_149745_a(random); }
    public int func_149692_a(int meta) { return 0; }

    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        Random random = world.field_73012_v;
        int count = quantityDropped(meta, fortune, random);
        for (int i = 0; i < count; i++) {
            Item item = func_149650_a(meta, random, fortune);
            if (item != null) drops.add(new ItemStack(item, 1, func_149692_a(meta)));
        }
        return drops;
    }

    public final void func_149697_b(World world, int x, int y, int z, int meta, int fortune) {
        if (world.field_72995_K || world.restoringBlockSnapshots) return;
        ArrayList<ItemStack> drops = getDrops(world, x, y, z, meta, fortune);
        // Minecraft's per-drop spawn also checks the doTileDrops game rule; this stub never checks
        // it.
        float chance = ForgeEventFactory.fireBlockHarvesting(drops, world, this, x, y, z, meta, fortune, 1.0F, false, null);
        Random r = world.field_73012_v;
        for (ItemStack drop : drops) {
            if (r.nextFloat() > chance) continue;
            EntityItem item = new EntityItem(world, x + r.nextFloat() * 0.7D + 0.15D, y + r.nextFloat() * 0.7D + 0.15D, z + r.nextFloat() * 0.7D + 0.15D, drop);
            item.field_145804_b = 10;
            world.func_72838_d(item);
        }
    }

    public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {}
    public void func_149726_b(World world, int x, int y, int z) {}
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {}
    public void func_149695_a(World world, int x, int y, int z, Block neighbour) {}

    public boolean func_149742_c(World world, int x, int y, int z) {
        return world.func_147439_a(x, y, z).isReplaceable(world, x, y, z);
    }

    public boolean func_149705_a(World world, int x, int y, int z, int side) { return func_149742_c(world, x, y, z); }
    public boolean func_149718_j(World world, int x, int y, int z) { return true; }
    public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) { return meta; }
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {}
    public void func_149714_e(World world, int x, int y, int z, int meta) {}

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean isReplaceable(IBlockAccess world, int x, int y, int z) { return field_149764_J.func_76222_j(); }
    /**
     * Forge returns false for the ender dragon on obsidian, end stone and bedrock. This stub
     * always returns true.
     */
    public boolean canEntityDestroy(IBlockAccess world, int x, int y, int z, Entity entity) { return true; }
    public boolean hasTileEntity(int meta) { return this instanceof ITileEntityProvider; }

    public TileEntity createTileEntity(World world, int meta) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, meta) : null;
    }

    /**
     * Forge decides by the plant's EnumPlantType and by this block. Here the only test is whether
     * the plant is a BlockBush that accepts this block as soil.
     */
    public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, ForgeDirection direction, IPlantable plant) {
        Block block = plant.getPlant(world, x + direction.offsetX, y + direction.offsetY, z + direction.offsetZ);
        return block instanceof BlockBush && ((BlockBush) block).func_149854_a(this);
    }

    public Item func_149694_d(World world, int x, int y, int z) { return Item.func_150898_a(this); }
    public int func_149643_k(World world, int x, int y, int z) { return func_149692_a(world.func_72805_g(x, y, z)); }

    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
        Item item = func_149694_d(world, x, y, z);
        return item == null ? null : new ItemStack(item, 1, func_149643_k(world, x, y, z));
    }

    @Override
    public String toString() {
        String name = field_149771_c.func_148750_c(this);
        return name == null ? func_149739_a() : name;
    }

    /**
     * The name, volume and pitch are dropped in this stub, while Minecraft's SoundType keeps them.
     */
    public static class SoundType {
        public SoundType(String name, float volume, float pitch) {
        }
    }
}
