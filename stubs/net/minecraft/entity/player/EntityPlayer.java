// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.stats.StatBase;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityInteractEvent;

/**
 * Received chat is kept in receivedChat rather than shown or sent, unlike Minecraft.
 */
public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz, field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    protected FoodStats field_71100_bB = new FoodStats();
    public int field_71068_ca, field_71067_cb;
    public float field_71106_cc;
    private final GameProfile field_146106_i;
    public final List<IChatComponent> receivedChat = new ArrayList<IChatComponent>();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.field_96093_i = profile.getId();
        this.field_146106_i = profile;
        // Only 36 main slots, unlike Minecraft's player container, which adds armour and crafting
        // slots.
        this.field_71069_bz = new Container() {
            {
                for (int i = 0; i < 36; i++) this.func_75146_a(new Slot(EntityPlayer.this.field_71071_by, i, 0, 0));
            }

            @Override
            public boolean func_75145_c(EntityPlayer player) { return true; }
        };
        this.field_71070_bA = this.field_71069_bz;
        this.func_70105_a(0.6F, 1.8F);
    }

    @Override
    public String func_70005_c_() { return field_146106_i.getName(); }

    @Override
    public void func_145747_a(IChatComponent message) { receivedChat.add(message); }

    /**
     * Allows only tell, help and me whatever the level, unlike Minecraft, where operators may run
     * other commands.
     */
    @Override
    public boolean func_70003_b(int level, String command) { return "tell".equals(command) || "help".equals(command) || "me".equals(command); }

    public FoodStats func_71024_bL() { return field_71100_bB; }

    @Override
    public ItemStack func_70694_bm() { return field_71071_by.func_70448_g(); }

    public ItemStack func_71045_bC() { return field_71071_by.func_70448_g(); }

    public void func_71028_bD() { field_71071_by.func_70299_a(field_71071_by.field_70461_c, null); }

    /**
     * Ignores position and stack, unlike Minecraft, which also allows editing when the held item
     * can edit blocks.
     */
    public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack) { return field_71075_bZ.field_75099_e; }

    public void func_71023_q(int amount) {
        this.field_71067_cb += amount;
        this.field_71106_cc += (float) amount / this.func_71050_bK();
        while (this.field_71106_cc >= 1.0F) {
            this.field_71106_cc = (this.field_71106_cc - 1.0F) * this.func_71050_bK();
            this.field_71068_ca++;
            this.field_71106_cc /= this.func_71050_bK();
        }
    }

    public int func_71050_bK() {
        return field_71068_ca >= 30 ? 62 + (field_71068_ca - 30) * 7 : field_71068_ca >= 15 ? 17 + (field_71068_ca - 15) * 3 : 17;
    }

    /**
     * Ignores randomly and gives no motion, unlike Minecraft, which throws or scatters the item.
     */
    public EntityItem func_71019_a(ItemStack stack, boolean randomly) {
        if (stack == null || stack.field_77994_a == 0) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
        item.field_145804_b = 40;
        field_70170_p.func_72838_d(item);
        return item;
    }

    public void func_71029_a(StatBase stat) { this.func_71064_a(stat, 1); }

    public void func_71064_a(StatBase stat, int amount) {
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
    }

    public void func_71053_j() {
        this.field_71070_bA.func_75134_a(this);
        this.field_71070_bA = this.field_71069_bz;
    }

    public boolean func_70998_m(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(this, target))) return false;
        ItemStack held = this.func_71045_bC();
        ItemStack copy = held != null ? held.func_77946_l() : null;
        if (target.func_130002_c(this)) {
            if (held != null && held == this.func_71045_bC()) {
                if (held.field_77994_a <= 0 && !field_71075_bZ.field_75098_d) this.func_71028_bD();
                else if (field_71075_bZ.field_75098_d && held.field_77994_a < copy.field_77994_a) held.field_77994_a = copy.field_77994_a;
            }
            return true;
        }
        if (held != null && target instanceof EntityLivingBase) {
            if (field_71075_bZ.field_75098_d) held = copy;
            if (held.func_111282_a(this, (EntityLivingBase) target)) {
                if (held.field_77994_a <= 0 && !field_71075_bZ.field_75098_d) this.func_71028_bD();
                return true;
            }
        }
        return false;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K && this.field_71070_bA != null && !this.field_71070_bA.func_75145_c(this)) {
            this.func_71053_j();
        }
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.func_110143_aJ() > 0.0F) {
            for (Object o : this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72314_b(1.0D, 0.5D, 1.0D))) {
                Entity e = (Entity) o;
                if (!e.field_70128_L) e.func_70100_b_(this);
            }
        }
    }

    /**
     * Saves only inventory, held slot and experience; Minecraft also saves food, abilities, score
     * and ender chest contents.
     */
    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74782_a("Inventory", field_71071_by.func_70442_a(new NBTTagList()));
        tag.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
        tag.func_74776_a("XpP", field_71106_cc);
        tag.func_74768_a("XpLevel", field_71068_ca);
        tag.func_74768_a("XpTotal", field_71067_cb);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        field_71071_by.func_70443_b(tag.func_150295_c("Inventory", 10));
        field_71071_by.field_70461_c = tag.func_74762_e("SelectedItemSlot");
        field_71106_cc = tag.func_74760_g("XpP");
        field_71068_ca = tag.func_74762_e("XpLevel");
        field_71067_cb = tag.func_74762_e("XpTotal");
    }
}
