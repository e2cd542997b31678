/*
 * A tameable maid whose model, voice pack, task, backpack type, flags, hunger, experience,
 * presented item and schedule sit in watched slots, so clients see them. Her inventories, tank
 * contents, home centre and task data are kept on the server and saved through NBT. A click passes
 * through taming, the owner's carry, bottle, apple and potion helpers, naming, feeding and fitting
 * or removing a backpack, and otherwise opens the backpack screen. Each server update ticks her
 * task unless she is sitting, sleeping or busy with an edible block. It then runs her wireless IO
 * baubles and a furnace or tank backpack and absorbs nearby experience orbs. Her death drops every
 * inventory and, if she was tamed, hands her tracking entry to a tombstone.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;
import com.github.tartaricacid.touhoulittlemaid.entity.LegacyAchievementEvents;
import com.github.tartaricacid.touhoulittlemaid.entity.LegacyMealActor;
import com.github.tartaricacid.touhoulittlemaid.entity.MaidCarryInteraction;
import com.github.tartaricacid.touhoulittlemaid.entity.MaidExperienceBottleInteraction;
import com.github.tartaricacid.touhoulittlemaid.entity.MaidGoldenAppleInteraction;
import com.github.tartaricacid.touhoulittlemaid.entity.MaidPotionInteraction;
import com.github.tartaricacid.touhoulittlemaid.entity.ai.EntityAIMaidEdibleBlock;
import com.github.tartaricacid.touhoulittlemaid.entity.ai.MaidActivity;
import com.github.tartaricacid.touhoulittlemaid.entity.item.EntityTombstone;
import com.github.tartaricacid.touhoulittlemaid.entity.task.LegacyTaskEquipUtil;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskManager;
import com.github.tartaricacid.touhoulittlemaid.init.ModAchievements;
import com.github.tartaricacid.touhoulittlemaid.init.ModItems;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidFurnaceInventory;
import com.github.tartaricacid.touhoulittlemaid.inventory.MaidGuiHandler;
import com.github.tartaricacid.touhoulittlemaid.inventory.WirelessInventoryTransfer;
import com.github.tartaricacid.touhoulittlemaid.item.ItemWirelessIO;
import com.github.tartaricacid.touhoulittlemaid.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageMaidName;
import com.github.tartaricacid.touhoulittlemaid.network.message.MessageMaidVoice;
import com.github.tartaricacid.touhoulittlemaid.world.MaidTrackingData;
import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class EntityMaid extends EntityTameable implements IEntityAdditionalSpawnData {
    /** Data watcher ids; EntityTameable holds 16 and 17. */
    private static final int MODEL = 18, SOUND_PACK = 19, TASK = 20, BACKPACK = 21, FLAGS = 22, HUNGER = 23,
            EXPERIENCE = 24, PRESENTATION = 25, SCHEDULE = 26;
    /**
     * Bits of the FLAGS byte; a new maid starts with RIDEABLE set and home mode off.
     */
    private static final int HOME_MODE = 1, RIDEABLE = 2;
    /**
     * Home radius in blocks, compared squared in isPositionWithinRestriction.
     */
    private static final double HOME_RADIUS = 16.0D;
    /**
     * Tank capacity in fluid units; tickTank counts one milk container as 1000.
     */
    private static final int TANK_CAPACITY = 10000;
    /** Backpack types and capacities, at the index of their item in backpackItems(). */
    private static final String[] BACKPACK_TYPES = {"empty", "small", "middle", "big", "crafting_table_backpack",
            "ender_chest_backpack", "furnace_backpack", "tank_backpack"};
    /**
     * Usable slots for each backpack type; the backpack inventory always has 36 slots, and this
     * value only bounds the slots that this class's own backpack helpers touch.
     */
    private static final int[] BACKPACK_CAPACITY = {6, 12, 24, 36, 18, 18, 18, 18};
    /** Saved keys of the watched strings MODEL to BACKPACK. */
    private static final String[] TEXT_KEYS = {"ModelId", "SoundPackId", "TaskId", "BackpackType"};
    /**
     * Matched by index with the inventories array; reordering one array without the other saves
     * each inventory under another's key.
     */
    private static final String[] INVENTORY_KEYS = {"Equipment", "Backpack", "TaskInventory", "Baubles", "Tank"};

    /** 0 main hand, 1 off hand, 2 boots, 3 leggings, 4 chestplate, 5 helmet. */
    private final InventoryBasic equipment = new InventoryBasic("container.touhou_little_maid.equipment", false, 6);
    private final InventoryBasic backpack = new InventoryBasic("container.touhou_little_maid.backpack", false, 36);
    private final InventoryBasic taskInventory = new InventoryBasic("container.touhou_little_maid.task", false, 4);
    private final InventoryBasic baubles = new InventoryBasic("container.touhou_little_maid.bauble", false, 8);
    /** Slot 0 takes full fluid containers to pour in, slot 1 empty ones to fill. */
    private final InventoryBasic tank = new InventoryBasic("container.touhou_little_maid.tank", false, 2) {
        @Override
        public boolean func_94041_b(int slot, ItemStack stack) {
            // Slot 0 takes the milk item or any registered filled container, slot 1 the plain
            // bucket item or any registered empty container; null is refused in both.
            return stack != null && (slot == 0
                    ? stack.func_77973_b() == Items.field_151117_aB || FluidContainerRegistry.getFluidForFilledItem(stack) != null
                    : stack.func_77973_b() == Items.field_151133_ar || FluidContainerRegistry.isEmptyContainer(stack));
        }
    };
    private final MaidFurnaceInventory furnace = new MaidFurnaceInventory(this);
    /**
     * The order is shared with INVENTORY_KEYS for saving and loading, and it is also the order in
     * which death drops the inventories.
     */
    private final IInventory[] inventories = {this.equipment, this.backpack, this.taskInventory, this.baubles, this.tank};
    private final MaidFavorabilityManager favorability = new MaidFavorabilityManager(this);
    /**
     * Replaced on load, so compounds handed out by getTaskData before loading no longer belong to
     * the maid afterwards.
     */
    private NBTTagCompound taskData = new NBTTagCompound();
    /**
     * An empty name with zero amount means an empty tank; the pair is saved as TankFluid and
     * TankAmount.
     */
    private String tankFluid = "";
    private int tankAmount;
    private double homeX, homeY, homeZ;
    /**
     * Set from outside the class; while it is true her task is not ticked.
     */
    private boolean edibleBlockActive;
    /**
     * A server-side countdown, not saved, that clears the presented item when it reaches zero.
     */
    private int presentationTicks;

    public EntityMaid(World world) {
        super(world);
        this.func_70105_a(0.6F, 1.5F);
        // The edible-block task gets priority 1 and following the owner priority 2.
        this.field_70714_bg.func_75776_a(1, new EntityAIMaidEdibleBlock(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIMaidFollowOwner(this));
    }

    public enum Schedule {
        DAY, NIGHT, ALL
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // These defaults remain for any key a loaded compound lacks, because loading writes a slot
        // only when its key is present.
        this.field_70180_af.func_75682_a(MODEL, "touhou_little_maid:default");
        this.field_70180_af.func_75682_a(SOUND_PACK, TouhouLittleMaid.MOD_ID);
        this.field_70180_af.func_75682_a(TASK, "touhou_little_maid:idle");
        this.field_70180_af.func_75682_a(BACKPACK, "empty");
        this.field_70180_af.func_75682_a(FLAGS, (byte) RIDEABLE);
        this.field_70180_af.func_75682_a(HUNGER, 100);
        this.field_70180_af.func_75682_a(EXPERIENCE, 0);
        this.field_70180_af.func_82709_a(PRESENTATION, 5);
        // Kept as the ordinal byte; getSchedule maps an out-of-range byte back to DAY.
        this.field_70180_af.func_75682_a(SCHEDULE, (byte) Schedule.DAY.ordinal());
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
    }

    @Override
    public boolean func_70650_aV() {
        return true;
    }

    @Override
    protected boolean func_70692_ba() {
        return false;
    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable other) {
        return null;
    }

    /** The owner's UUID string, "" when none. */
    public String getOwnerId() {
        // A null id becomes "" so callers can use equals and isEmpty without a null check.
        String id = this.func_152113_b();
        return id == null ? "" : id;
    }

    public String getModelId() {
        return this.field_70180_af.func_75681_e(MODEL);
    }

    public void setModelId(String id) {
        this.field_70180_af.func_75692_b(MODEL, id);
    }

    public String getSoundPackId() {
        return this.field_70180_af.func_75681_e(SOUND_PACK);
    }

    public void setSoundPackId(String id) {
        this.field_70180_af.func_75692_b(SOUND_PACK, id);
    }

    public String getTaskId() {
        return this.field_70180_af.func_75681_e(TASK);
    }

    public void setTaskId(String id) {
        this.field_70180_af.func_75692_b(TASK, id);
        // An unknown id is still stored; only a registered task gets onSelected, and the slot is
        // written first so that call already sees the new id.
        IMaidTask task = TaskManager.getTasks().get(id);
        if (task != null) {
            task.onSelected(this);
        }
    }

    /** One persistent compound per key, created on first use and saved with the maid. */
    public NBTTagCompound getTaskData(String key) {
        // A value of another type under the key is replaced with an empty compound, so callers
        // always receive a compound that is saved with the maid.
        if (!this.taskData.func_150297_b(key, Constants.NBT.TAG_COMPOUND)) {
            this.taskData.func_74782_a(key, new NBTTagCompound());
        }
        return this.taskData.func_74775_l(key);
    }

    private boolean flag(int bit) {
        return (this.field_70180_af.func_75683_a(FLAGS) & bit) != 0;
    }

    private void setFlag(int bit, boolean on) {
        int flags = this.field_70180_af.func_75683_a(FLAGS);
        // The byte is read, changed and written back: flags 2 with bit 1 on gives 3, and turning
        // that bit off again gives 2.
        this.field_70180_af.func_75692_b(FLAGS, (byte) (on ? flags | bit : flags & ~bit));
    }

    public boolean isRideable() {
        return this.flag(RIDEABLE);
    }

    public boolean isHomeMode() {
        return this.flag(HOME_MODE);
    }

    /** Turning home mode on makes her current position the centre of her home area. */
    public void setHomeMode(boolean home) {
        if (home) {
            // Only turning home mode on moves the centre; turning it off keeps the old centre,
            // which is still saved but is not used until home mode returns.
            this.homeX = this.field_70165_t;
            this.homeY = this.field_70163_u;
            this.homeZ = this.field_70161_v;
        }
        this.setFlag(HOME_MODE, home);
    }

    public boolean isPositionWithinRestriction(double x, double y, double z) {
        double dx = x - this.homeX, dy = y - this.homeY, dz = z - this.homeZ;
        // Outside home mode every position is allowed; inside it a sphere of radius 16 applies, so
        // a point 10, 10 and 10 away (300 against 256) is refused.
        return !this.isHomeMode() || dx * dx + dy * dy + dz * dz <= HOME_RADIUS * HOME_RADIUS;
    }

    public void setMaidSitting(boolean sitting) {
        this.func_70904_g(sitting);
        // Sitting down also clears her navigator's path and passes null to func_70624_b, so she
        // stops where she sits.
        if (sitting) {
            this.func_70661_as().func_75499_g();
            this.func_70624_b(null);
        }
    }

    public Schedule getSchedule() {
        int index = this.field_70180_af.func_75683_a(SCHEDULE);
        // A byte outside the enum's range falls back to DAY instead of throwing.
        return index >= 0 && index < Schedule.values().length ? Schedule.values()[index] : Schedule.DAY;
    }

    /** Day is world time 0 to 11999 of each 24000; ALL works all the time. */
    public MaidActivity getCurrentActivity() {
        // floorMod keeps negative world times in range: time -1 becomes 23999, which is night, and
        // 30000 becomes 6000, which is day.
        boolean day = Math.floorMod(this.field_70170_p.func_72820_D(), 24000L) < 12000L;
        Schedule schedule = this.getSchedule();
        // The equality covers both fixed schedules at once: DAY works when day is true, NIGHT when
        // it is false.
        return schedule == Schedule.ALL || (schedule == Schedule.DAY) == day ? MaidActivity.WORK : MaidActivity.REST;
    }

    public boolean isWorkingNow() {
        return this.getCurrentActivity() == MaidActivity.WORK;
    }

    public boolean isMaidSleeping() {
        // Only a maid in home mode sleeps; in REST hours outside home mode she is neither working
        // nor asleep.
        return this.isHomeMode() && this.getCurrentActivity() == MaidActivity.REST;
    }

    public boolean isPeriodicTick(int period) {
        // Periods of 1 or less, zero and negatives included, count on every tick, so the modulo
        // never divides by zero.
        return period <= 1 || this.field_70173_aa % period == 0;
    }

    public boolean canRunCombatAI() {
        // Combat needs her alive, not sitting or sleeping, with field_70154_o null, and inside her
        // working hours.
        return this.func_70089_S() && !this.func_70906_o() && !this.isMaidSleeping() && this.field_70154_o == null
                && this.isWorkingNow();
    }

    public boolean isBegging() {
        EntityLivingBase owner = this.func_70902_q();
        ItemStack held = owner == null ? null : owner.func_70694_bm();
        // 64 is 8 blocks squared; an owner with no held item, or none at all, never starts the
        // begging.
        return held != null && held.func_77973_b() instanceof ItemFood && this.func_70068_e(owner) < 64.0D;
    }

    public int getHunger() {
        return this.field_70180_af.func_75679_c(HUNGER);
    }

    public void setHunger(int hunger) {
        // Clamped to 0 to 100, so setHunger(150) stores 100 and setHunger(-5) stores 0.
        this.field_70180_af.func_75692_b(HUNGER, Math.max(0, Math.min(100, hunger)));
    }

    public int getMaidExperience() {
        return this.field_70180_af.func_75679_c(EXPERIENCE);
    }

    public void setMaidExperience(int experience) {
        // Negative values store 0; there is no upper bound.
        this.field_70180_af.func_75692_b(EXPERIENCE, Math.max(0, experience));
    }

    public MaidFavorabilityManager getFavorabilityManager() {
        return this.favorability;
    }

    public void setEdibleBlockActive(boolean active) {
        this.edibleBlockActive = active;
    }

    /** Shows a copy of the stack in her hand for the given ticks; the action ("eat", "work") is not shown. */
    public void beginUsePresentation(ItemStack stack, boolean swing, String action, int ticks) {
        // The stack is copied, so later changes to the caller's stack do not show; a null stack
        // clears the slot yet still starts the countdown.
        this.field_70180_af.func_75692_b(PRESENTATION, stack == null ? null : stack.func_77946_l());
        // With ticks of zero the item is never cleared by the update, which only counts down from
        // values above zero.
        this.presentationTicks = ticks;
        if (swing) {
            this.func_71038_i();
        }
    }

    public void workSwing(ItemStack stack) {
        this.beginUsePresentation(stack, true, "work", 20);
    }

    public ItemStack getPresentationItem() {
        return this.field_70180_af.func_82710_f(PRESENTATION);
    }

    public boolean hasRangedWeaponForCurrentTask() {
        return LegacyTaskEquipUtil.isWeapon(this.func_70694_bm(), LegacyTaskEquipUtil.weaponType(this.getTaskId()));
    }

    public IInventory getMaidEquipmentInventory() {
        return this.equipment;
    }

    public IInventory getMaidInventory() {
        return this.backpack;
    }

    public IInventory getMaidTaskInventory() {
        return this.taskInventory;
    }

    public IInventory getMaidBaubleInventory() {
        return this.baubles;
    }

    public IInventory getTankInventory() {
        return this.tank;
    }

    public MaidFurnaceInventory getFurnaceInventory() {
        return this.furnace;
    }

    public String getBackpackFluid() {
        return this.tankFluid;
    }

    public int getBackpackFluidAmount() {
        return this.tankAmount;
    }

    public String getBackpackType() {
        return this.field_70180_af.func_75681_e(BACKPACK);
    }

    public int getBackpackCapacity() {
        // An unknown type name gives index -1, which max turns into index 0 and the empty
        // backpack's 6 slots.
        return BACKPACK_CAPACITY[Math.max(0, backpackIndex(this.getBackpackType()))];
    }

    private static int backpackIndex(String type) {
        return Arrays.asList(BACKPACK_TYPES).indexOf(type);
    }

    private static Item[] backpackItems() {
        // Index 0 is null because the empty type has no item; the array is built anew on each
        // call.
        return new Item[]{null, ModItems.MAID_BACKPACK_SMALL, ModItems.MAID_BACKPACK_MIDDLE, ModItems.MAID_BACKPACK_BIG,
                ModItems.CRAFTING_TABLE_BACKPACK, ModItems.ENDER_CHEST_BACKPACK, ModItems.FURNACE_BACKPACK,
                ModItems.TANK_BACKPACK};
    }

    /** Fills matching stacks, then empty slots, within her capacity; returns the leftover or null. */
    public ItemStack addToMaidInventory(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) {
            return null;
        }
        // Works on a copy, so the caller's stack is never changed and any returned leftover is a
        // separate stack.
        ItemStack rest = stack.func_77946_l();
        // The per-slot limit is the smaller of the stack's maximum and the inventory's; a stack
        // maximum of 16 against an inventory limit of 64 gives 16.
        int limit = Math.min(rest.func_77976_d(), this.backpack.func_70297_j_());
        // Pass 0 tops up matching stacks across all usable slots before pass 1 fills empty ones:
        // 40 items with one slot of 50 and a limit of 64 move 14 in pass 0 and put 26 in the first
        // empty slot.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < this.getBackpackCapacity() && rest.field_77994_a > 0; i++) {
                ItemStack slot = this.backpack.func_70301_a(i);
                // A slot is topped up only when both equality checks accept it and it is still
                // below the limit.
                if (pass == 0 && slot != null && slot.func_77969_a(rest) && ItemStack.func_77970_a(slot, rest)
                        && slot.field_77994_a < limit) {
                    int moved = Math.min(rest.field_77994_a, limit - slot.field_77994_a);
                    slot.field_77994_a += moved;
                    rest.field_77994_a -= moved;
                } else if (pass == 1 && slot == null) {
                    // Up to the limit is split off rest into the empty slot, shrinking rest by the
                    // same amount.
                    this.backpack.func_70299_a(i, rest.func_77979_a(Math.min(rest.field_77994_a, limit)));
                }
            }
        }
        // The inventory is marked changed once, even when nothing moved.
        this.backpack.func_70296_d();
        // Null means everything fit; otherwise the result holds only what did not.
        return rest.field_77994_a > 0 ? rest : null;
    }

    public int findAvailableInventorySlot(Predicate<ItemStack> filter) {
        // Returns the first non-empty usable slot the filter accepts; empty slots never reach the
        // filter, and -1 means no match.
        for (int i = 0; i < this.getBackpackCapacity(); i++) {
            ItemStack stack = this.backpack.func_70301_a(i);
            if (stack != null && filter.test(stack)) {
                return i;
            }
        }
        return -1;
    }

    public ItemStack takeOneFromSlot(int slot) {
        // A negative slot or one at or past the capacity gives null without touching the
        // inventory.
        return slot < 0 || slot >= this.getBackpackCapacity() ? null : this.backpack.func_70298_a(slot, 1);
    }

    /**
     * Drops and clears every slot from the given index to the end; with from set to a capacity,
     * only slots a smaller backpack no longer reaches are emptied.
     */
    private void dropSlots(IInventory inventory, int from) {
        for (int i = from; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack != null) {
                this.func_70099_a(stack, 0.0F);
                inventory.func_70299_a(i, null);
            }
        }
    }

    @Override
    public ItemStack func_70694_bm() {
        return this.equipment.func_70301_a(0);
    }

    /** Host slots: 0 held, 1 boots to 4 helmet, which are equipment slots 2 to 5. */
    @Override
    public ItemStack func_71124_b(int slot) {
        // Host slots outside 0 to 4 read as null and are ignored when set, so equipment slot 1 is
        // never reached through these two methods.
        return slot >= 0 && slot <= 4 ? this.equipment.func_70301_a(slot == 0 ? 0 : slot + 1) : null;
    }

    @Override
    public void func_70062_b(int slot, ItemStack stack) {
        if (slot >= 0 && slot <= 4) {
            this.equipment.func_70299_a(slot == 0 ? 0 : slot + 1, stack);
        }
    }

    @Override
    public ItemStack[] func_70035_c() {
        // Built anew on each call, so writing into this array does not change her equipment.
        return new ItemStack[]{this.func_71124_b(0), this.func_71124_b(1), this.func_71124_b(2), this.func_71124_b(3),
                this.func_71124_b(4)};
    }

    @Override
    public boolean func_70085_c(EntityPlayer player) {
        ItemStack held = player.func_70694_bm();
        Item item = held == null ? null : held.func_77973_b();
        boolean server = !this.field_70170_p.field_72995_K;
        // An untamed maid answers only to the taming item; the client returns true as well, while
        // the item is used, the owner recorded and her path and target cleared only on the server.
        if (!this.func_70909_n()) {
            if (item != Items.field_151105_aU) {
                return false;
            }
            if (server) {
                this.consumeOne(player, held);
                this.func_70903_f(true);
                this.func_152115_b(player.func_110124_au().toString());
                this.func_70661_as().func_75499_g();
                this.func_70624_b(null);
                ModAchievements.award(player, ModAchievements.TAME_MAID);
            }
            return true;
        }
        // A tamed maid answers only her owner; anyone else's click returns false.
        if (this.func_70902_q() != player) {
            return false;
        }
        // The helpers are tried in this order and the first one that handles the click ends it, so
        // carrying is checked before any held item is looked at.
        if (MaidCarryInteraction.apply(this, player) || MaidExperienceBottleInteraction.apply(this, player, held)
                || MaidGoldenAppleInteraction.apply(this, player, held) || MaidPotionInteraction.apply(this, player, held)) {
            return true;
        }
        if (item == Items.field_151057_cb) {
            // A blank tag opens the name screen; a named one is applied as it is.
            if (!held.func_82837_s()) {
                if (!server) {
                    TouhouLittleMaid.proxy.openMaidNameScreen(this);
                }
            } else if (server) {
                MessageMaidName.rename(this, player, held.func_82833_r(), this.func_94062_bN(), false);
            }
            return true;
        }
        // Food is taken only while there is room, with health below its maximum or hunger below
        // 100; otherwise the click moves on to the backpack steps and finally the screen.
        if (item instanceof ItemFood && (this.func_110143_aJ() < this.func_110138_aP() || this.getHunger() < 100)) {
            if (server) {
                this.eat(player, held);
            }
            return true;
        }
        // A backpack goes on only when she wears none.
        int type = backpackIndex(this.getBackpackType());
        Item[] items = backpackItems();
        // Index 0 is skipped because the empty type has no item; a backpack can be fitted only
        // when type is 0 (empty) or -1 (an unknown name).
        for (int i = 1; item != null && type <= 0 && i < items.length; i++) {
            if (item == items[i]) {
                if (server) {
                    this.consumeOne(player, held);
                    this.field_70180_af.func_75692_b(BACKPACK, BACKPACK_TYPES[i]);
                }
                return true;
            }
        }
        // The removal item acts only while a known backpack is worn, meaning an index above 0.
        if (item == Items.field_151097_aZ && type > 0) {
            if (server) {
                this.takeOffBackpack();
            }
            return true;
        }
        if (server) {
            // Any other click from the owner opens the backpack screen on the server, with her
            // entity id in the first coordinate argument.
            player.openGui(TouhouLittleMaid.INSTANCE, MaidGuiHandler.MAID_BACKPACK, this.field_70170_p, this.func_145782_y(), 0, 0);
        }
        return true;
    }

    private void consumeOne(EntityPlayer player, ItemStack held) {
        // Nothing is used up while the player's field_75098_d flag is set; a stack that falls to
        // zero is cleared from the slot field_70461_c points at.
        if (!player.field_71075_bZ.field_75098_d && --held.field_77994_a <= 0) {
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
        }
    }

    /** A meal actor in her place eats the food, so a bowl comes back and no real player gets its effects. */
    private void eat(EntityPlayer player, ItemStack held) {
        ItemFood food = (ItemFood) held.func_77973_b();
        // The heal value is read from the real held stack before that stack shrinks.
        int heal = food.func_150905_g(held);
        ItemStack meal = held.func_77946_l();
        // A copy of exactly one item is eaten, so the player's stack loses one item whatever its
        // size.
        meal.field_77994_a = 1;
        this.consumeOne(player, held);
        this.beginUsePresentation(meal, true, "eat", 32);
        // The world is cast to a server world; eat is called only on the server.
        LegacyMealActor actor = new LegacyMealActor((WorldServer) this.field_70170_p,
                new GameProfile(this.func_110124_au(), "[TLM-Maid]"));
        actor.func_70080_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
        // Whatever eating returns, such as a container, goes to the player's inventory and is
        // dropped by the player when it does not fit; nothing comes back while field_75098_d is
        // set.
        ItemStack rest = food.func_77654_b(meal, this.field_70170_p, actor);
        if (rest != null && rest.field_77994_a > 0 && !player.field_71075_bZ.field_75098_d
                && !player.field_71071_by.func_70441_a(rest)) {
            player.func_71019_a(rest, false);
        }
        this.func_70691_i(heal);
        // One value both heals and feeds: hunger 90 fed a food worth 8 is clamped to 100.
        this.setHunger(this.getHunger() + heal);
    }

    /** The backpack item drops with every stack past the new capacity and a furnace's or tank's contents. */
    private void takeOffBackpack() {
        String type = this.getBackpackType();
        // Needs a known, non-empty backpack type, which func_70085_c checks before it calls this
        // method.
        this.func_70099_a(new ItemStack(backpackItems()[backpackIndex(type)]), 0.0F);
        // The type is cleared before the drop so getBackpackCapacity already returns the empty
        // backpack's 6: taking off a big backpack drops slots 6 to 35.
        this.field_70180_af.func_75692_b(BACKPACK, "empty");
        this.dropSlots(this.backpack, this.getBackpackCapacity());
        if ("furnace_backpack".equals(type)) {
            this.dropSlots(this.furnace, 0);
        } else if ("tank_backpack".equals(type)) {
            this.dropSlots(this.tank, 0);
            this.tankFluid = "";
            this.tankAmount = 0;
        }
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Everything below runs only on the server and stops once she is dead.
        if (this.field_70170_p.field_72995_K || !this.func_70089_S()) {
            return;
        }
        // The countdown only decreases from above zero, so a countdown already at zero leaves a
        // presented item in place.
        if (this.presentationTicks > 0 && --this.presentationTicks == 0) {
            this.field_70180_af.func_75692_b(PRESENTATION, null);
        }
        MaidCarryInteraction.validate(this);
        // Her task pauses while she sits, sleeps or an edible-block action runs; a task id with no
        // registered task is skipped.
        if (!this.func_70906_o() && !this.isMaidSleeping() && !this.edibleBlockActive) {
            IMaidTask task = TaskManager.getTasks().get(this.getTaskId());
            if (task != null) {
                task.tick(this);
            }
        }
        // Achievements are checked every 20 ticks and tracking runs every 100 ticks offset by one,
        // so the two never fall on the same tick.
        if (this.field_70173_aa % 20 == 0) {
            LegacyAchievementEvents.observe(this);
        }
        if (this.field_70173_aa % 100 == 1) {
            MaidTrackingData.track(this);
        }
        this.tickWirelessIO();
        // Only the block matching the worn backpack is ticked, the furnace or the tank, never
        // both.
        if ("furnace_backpack".equals(this.getBackpackType())) {
            this.furnace.func_145845_h();
        } else if ("tank_backpack".equals(this.getBackpackType())) {
            this.tickTank();
        }
        // Orbs inside her box grown by 1 sideways and 0.5 vertically are absorbed whole, their
        // full value added to her experience.
        for (Object value : this.field_70170_p.func_72872_a(EntityXPOrb.class, this.field_70121_D.func_72314_b(1.0D, 0.5D, 1.0D))) {
            EntityXPOrb orb = (EntityXPOrb) value;
            // Orbs already marked dead are skipped, so an orb removed earlier this tick is not
            // counted again.
            if (!orb.field_70128_L) {
                this.setMaidExperience(this.getMaidExperience() + orb.func_70526_d());
                orb.func_70106_y();
                this.field_70170_p.func_72956_a(this, "random.orb", 0.1F,
                        0.5F * ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.8F));
            }
        }
    }

    /** A carried maid is put in front of her carrier after the host has placed her as a rider. */
    @Override
    public void func_70098_U() {
        super.func_70098_U();
        MaidCarryInteraction.updatePosition(this);
    }

    /** Each wireless IO in her baubles works on its bound inventory when that is loaded in her dimension. */
    private void tickWirelessIO() {
        for (int i = 0; i < this.baubles.func_70302_i_(); i++) {
            ItemStack stack = this.baubles.func_70301_a(i);
            if (stack == null || !(stack.func_77973_b() instanceof ItemWirelessIO)) {
                continue;
            }
            NBTTagCompound data = ItemWirelessIO.getData(stack);
            int x = data.func_74762_e("X"), y = data.func_74762_e("Y"), z = data.func_74762_e("Z");
            // A bauble with no X key, one bound in another dimension, or one whose spot
            // func_72899_e rejects is skipped.
            if (!data.func_74764_b("X") || data.func_74762_e("Dimension") != this.field_71093_bK
                    || !this.field_70170_p.func_72899_e(x, y, z)) {
                continue;
            }
            TileEntity tile = this.field_70170_p.func_147438_o(x, y, z);
            // Only an inventory tile is worked on; any other tile, or none at all, is ignored.
            if (tile instanceof IInventory) {
                WirelessInventoryTransfer.tick(this, (IInventory) tile, data);
            }
        }
    }

    /** One container a tick each way: slot 0 pours into the tank, slot 1 is filled from it. */
    private void tickTank() {
        ItemStack full = this.tank.func_70301_a(0);
        if (full != null) {
            boolean milk = full.func_77973_b() == Items.field_151117_aB;
            FluidStack fluid = milk ? null : FluidContainerRegistry.getFluidForFilledItem(full);
            // Milk is named by hand at 1000 units because it is not looked up as a registered
            // fluid; a container with no known fluid gets no name and stays in its slot.
            String name = milk ? "milk" : fluid == null ? null : fluid.getFluid().getName();
            int amount = milk ? 1000 : fluid == null ? 0 : fluid.amount;
            // Pours only into an empty tank or one holding the same fluid, and only if all of it
            // fits: at 9500 units a 1000-unit container waits.
            if (name != null && (this.tankAmount == 0 || name.equals(this.tankFluid)) && this.tankAmount + amount <= TANK_CAPACITY) {
                this.tankFluid = name;
                this.tankAmount += amount;
                // Milk leaves the plain bucket item; any other container becomes whatever draining
                // it returns.
                this.replaceContainer(0, full, milk ? new ItemStack(Items.field_151133_ar) : FluidContainerRegistry.drainFluidContainer(full));
            }
        }
        ItemStack empty = this.tank.func_70301_a(1);
        if (empty != null && this.tankAmount > 0) {
            boolean milk = "milk".equals(this.tankFluid);
            Fluid fluid = milk ? null : FluidRegistry.getFluid(this.tankFluid);
            // The whole tank is offered for filling, and the amount actually taken is read back
            // from the filled container, so containers of any size are measured correctly.
            ItemStack filled = milk ? (empty.func_77973_b() == Items.field_151133_ar ? new ItemStack(Items.field_151117_aB) : null)
                    : fluid == null ? null : FluidContainerRegistry.fillFluidContainer(new FluidStack(fluid, this.tankAmount), empty);
            FluidStack taken = filled == null || milk ? null : FluidContainerRegistry.getFluidForFilledItem(filled);
            int amount = milk ? 1000 : taken == null ? 0 : taken.amount;
            // Nothing is taken when the container cannot be filled or would need more than the
            // tank holds.
            if (filled != null && amount > 0 && amount <= this.tankAmount) {
                this.tankAmount -= amount;
                this.replaceContainer(1, empty, filled);
            }
        }
        // An emptied tank forgets its fluid, so any fluid may be poured in next.
        if (this.tankAmount <= 0) {
            this.tankFluid = "";
        }
    }

    /** One used container goes; the result takes its slot, or her backpack when more remain. */
    private void replaceContainer(int slot, ItemStack used, ItemStack result) {
        // With a single container left, the result takes its slot, or clears it when null; with
        // more, the slot keeps the rest and the result goes to her backpack, with any overflow
        // dropped.
        if (--used.field_77994_a <= 0) {
            this.tank.func_70299_a(slot, result);
        } else if (result != null) {
            ItemStack left = this.addToMaidInventory(result);
            if (left != null) {
                this.func_70099_a(left, 0.0F);
            }
        }
        this.tank.func_70296_d();
    }

    private void voice(String event) {
        // Sent to clients within 16 blocks of her in her dimension, with her sound pack id and the
        // value of func_70647_i.
        NetworkHandler.channel.sendToAllAround(new MessageMaidVoice(this.func_145782_y(), this.getSoundPackId(), event, this.func_70647_i()),
                new NetworkRegistry.TargetPoint(this.field_71093_bK, this.field_70165_t, this.field_70163_u, this.field_70161_v, 16.0D));
    }

    @Override
    public void func_70642_aH() {
        if (!this.field_70170_p.field_72995_K) {
            String task = this.getTaskId();
            // The event uses the task id after its namespace: touhou_little_maid:idle plays
            // maid.mode.idle, and an id with no colon is used whole, since indexOf returns -1.
            this.voice("maid.mode." + task.substring(task.indexOf(':') + 1));
        }
    }

    @Override
    protected String func_70639_aQ() {
        // These three return null so the host plays no sound of its own; her voice comes only
        // through voice messages.
        return null;
    }

    @Override
    protected String func_70621_aR() {
        return null;
    }

    @Override
    protected String func_70673_aS() {
        return null;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        boolean hurt = super.func_70097_a(source, amount);
        if (hurt && !this.field_70170_p.field_72995_K && this.func_70089_S()) {
            // Only damage that actually landed on a maid still alive, on the server, makes her
            // voice a hurt line, with a separate line for fire damage.
            this.voice(source.func_76347_k() ? "maid.ai.hurt_fire" : "maid.ai.hurt");
        }
        return hurt;
    }

    /** She drops everything she carries; emptied slots keep equipment from dropping twice. */
    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        for (IInventory inventory : this.inventories) {
            this.dropSlots(inventory, 0);
        }
        this.dropSlots(this.furnace, 0);
    }

    /** A tamed maid leaves a tombstone, which takes her place in the tracking data. */
    @Override
    public void func_70645_a(DamageSource source) {
        super.func_70645_a(source);
        // field_70729_aU stays false when a listener cancelled the death.
        if (this.field_70170_p.field_72995_K || !this.field_70729_aU || !this.func_70909_n()) {
            return;
        }
        EntityTombstone tombstone = new EntityTombstone(this.field_70170_p, this.getOwnerId(), this.func_70005_c_());
        tombstone.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, 0.0F);
        // She is forgotten even if the tombstone fails to spawn; the tombstone is tracked only
        // when the world accepted it.
        MaidTrackingData.forget(this);
        if (this.field_70170_p.func_72838_d(tombstone)) {
            MaidTrackingData.track(tombstone);
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        for (int i = 0; i < TEXT_KEYS.length; i++) {
            // MODEL + i walks the four consecutive string slots, 18 to 21, in step with TEXT_KEYS.
            compound.func_74778_a(TEXT_KEYS[i], this.field_70180_af.func_75681_e(MODEL + i));
        }
        compound.func_74757_a("HomeMode", this.isHomeMode());
        compound.func_74780_a("HomeX", this.homeX);
        compound.func_74780_a("HomeY", this.homeY);
        compound.func_74780_a("HomeZ", this.homeZ);
        compound.func_74757_a("Rideable", this.isRideable());
        compound.func_74768_a("Hunger", this.getHunger());
        compound.func_74768_a("Experience", this.getMaidExperience());
        // The schedule is saved by name, and loading matches that name against the enum values.
        compound.func_74778_a("Schedule", this.getSchedule().name());
        this.favorability.write(compound);
        compound.func_74782_a("TaskData", this.taskData);
        for (int i = 0; i < INVENTORY_KEYS.length; i++) {
            writeInventory(compound, INVENTORY_KEYS[i], this.inventories[i]);
        }
        compound.func_74778_a("TankFluid", this.tankFluid);
        compound.func_74768_a("TankAmount", this.tankAmount);
        NBTTagCompound furnaceData = new NBTTagCompound();
        this.furnace.func_145841_b(furnaceData);
        compound.func_74782_a("Furnace", furnaceData);
    }

    /** The client copy takes the server's UUID, which the screens' messages carry. */
    @Override
    public void writeSpawnData(ByteBuf buffer) {
        buffer.writeLong(this.field_96093_i.getMostSignificantBits());
        buffer.writeLong(this.field_96093_i.getLeastSignificantBits());
    }

    @Override
    public void readSpawnData(ByteBuf additionalData) {
        this.field_96093_i = new UUID(additionalData.readLong(), additionalData.readLong());
    }

    /** Missing keys keep the defaults, so a plain or older compound loads a fresh maid. */
    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        for (int i = 0; i < TEXT_KEYS.length; i++) {
            // Type 8 is the NBT string tag; a key holding another type keeps the current value.
            if (compound.func_150297_b(TEXT_KEYS[i], 8)) {
                this.field_70180_af.func_75692_b(MODEL + i, compound.func_74779_i(TEXT_KEYS[i]));
            }
        }
        this.homeX = compound.func_74769_h("HomeX");
        this.homeY = compound.func_74769_h("HomeY");
        this.homeZ = compound.func_74769_h("HomeZ");
        // The home centre is read before the flag because setFlag alone does not move the centre,
        // unlike setHomeMode.
        this.setFlag(HOME_MODE, compound.func_74767_n("HomeMode"));
        // A missing Rideable key counts as true, matching the default flag.
        this.setFlag(RIDEABLE, !compound.func_74764_b("Rideable") || compound.func_74767_n("Rideable"));
        // A missing Hunger key loads as 100; a present value is clamped by setHunger.
        this.setHunger(compound.func_74764_b("Hunger") ? compound.func_74762_e("Hunger") : 100);
        this.setMaidExperience(compound.func_74762_e("Experience"));
        for (Schedule schedule : Schedule.values()) {
            // An unknown or missing name matches no value and leaves the current schedule in
            // place.
            if (schedule.name().equals(compound.func_74779_i("Schedule"))) {
                this.field_70180_af.func_75692_b(SCHEDULE, (byte) schedule.ordinal());
            }
        }
        this.favorability.read(compound);
        this.taskData = compound.func_74775_l("TaskData");
        for (int i = 0; i < INVENTORY_KEYS.length; i++) {
            readInventory(compound, INVENTORY_KEYS[i], this.inventories[i]);
        }
        this.tankFluid = compound.func_74779_i("TankFluid");
        // Clamped to 0 to 10000, so a saved amount above capacity cannot overfill the tank.
        this.tankAmount = Math.max(0, Math.min(TANK_CAPACITY, compound.func_74762_e("TankAmount")));
        this.furnace.func_145839_a(compound.func_74775_l("Furnace"));
    }

    public static void writeInventory(NBTTagCompound compound, String key, IInventory inventory) {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack != null) {
                NBTTagCompound item = new NBTTagCompound();
                // The slot index is stored as a byte and readInventory masks it back with 255, so
                // indices 0 to 255 survive the round trip.
                item.func_74774_a("Slot", (byte) i);
                stack.func_77955_b(item);
                list.func_74742_a(item);
            }
        }
        compound.func_74782_a(key, list);
    }

    public static void readInventory(NBTTagCompound compound, String key, IInventory inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            // Every slot is cleared first, so slots missing from the list load as empty instead of
            // keeping their old stacks.
            inventory.func_70299_a(i, null);
        }
        NBTTagList list = compound.func_150295_c(key, Constants.NBT.TAG_COMPOUND);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound item = list.func_150305_b(i);
            int slot = item.func_74771_c("Slot") & 255;
            // Entries past this inventory's size are skipped, so a list written from a bigger
            // inventory loads without error.
            if (slot < inventory.func_70302_i_()) {
                inventory.func_70299_a(slot, ItemStack.func_77949_a(item));
            }
        }
    }
}
