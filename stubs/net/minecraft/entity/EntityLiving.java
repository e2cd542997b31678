// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public int field_70757_a;
    public EntityAITasks field_70714_bg, field_70715_bh;
    private final EntityLookHelper lookHelper;
    private final EntityMoveHelper moveHelper;
    private final EntityJumpHelper jumpHelper;
    private final PathNavigate navigator;
    private EntityLivingBase attackTarget;
    private final ItemStack[] equipment = new ItemStack[5];
    private boolean persistenceRequired;

    public EntityLiving(World world) {
        super(world);
        this.field_70714_bg = new EntityAITasks();
        this.field_70715_bh = new EntityAITasks();
        this.lookHelper = new EntityLookHelper(this);
        this.moveHelper = new EntityMoveHelper(this);
        this.jumpHelper = new EntityJumpHelper(this);
        this.navigator = new PathNavigate(this, world);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(11, (byte) 0);
        this.field_70180_af.func_75682_a(10, "");
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b);
    }

    public EntityLookHelper func_70671_ap() { return lookHelper; }

    public EntityMoveHelper func_70605_aq() { return moveHelper; }

    public EntityJumpHelper func_70683_ar() { return jumpHelper; }

    public PathNavigate func_70661_as() { return navigator; }

    public EntityLivingBase func_70638_az() { return attackTarget; }

    public void func_70624_b(EntityLivingBase target) { this.attackTarget = target; }

    /**
     * Returns the data unchanged, while the real method also gives the follow-range attribute a
     * small random spawn bonus.
     */
    public IEntityLivingData func_110161_a(IEntityLivingData data) { return data; }

    public void func_110163_bv() { this.persistenceRequired = true; }

    public int func_70627_aG() { return 80; }

    public void func_70642_aH() {
        String sound = this.func_70639_aQ();
        if (sound != null) this.field_70170_p.func_72956_a(this, sound, 1.0F, this.func_70647_i());
    }

    protected String func_70639_aQ() { return null; }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (this.func_70089_S() && this.field_70146_Z.nextInt(1000) < this.field_70757_a++) {
            this.field_70757_a = -this.func_70627_aG();
            this.func_70642_aH();
        }
    }

    protected boolean func_70692_ba() { return true; }

    /**
     * Despawns only beyond 128 blocks (16384 is 128 squared) from the nearest player; the real
     * method also despawns idle mobs farther than 32 blocks at random.
     */
    protected void func_70623_bb() {
        EntityPlayer player = this.field_70170_p.func_72890_a(this, -1.0D);
        if (player != null && !this.persistenceRequired && this.func_70692_ba() && player.func_70068_e(this) > 16384.0D) {
            this.func_70106_y();
        }
    }

    @Override
    protected void func_70619_bc() {
        this.func_70623_bb();
        this.field_70715_bh.func_75774_a();
        this.field_70714_bg.func_75774_a();
        this.navigator.func_75501_e();
        this.moveHelper.func_75641_c();
        this.lookHelper.func_75649_a();
        this.jumpHelper.func_75661_b();
    }

    @Override
    public boolean func_130002_c(EntityPlayer player) { return this.func_70085_c(player); }

    protected boolean func_70085_c(EntityPlayer player) { return false; }

    @Override
    public ItemStack func_70694_bm() { return equipment[0]; }

    public ItemStack func_71124_b(int slot) { return equipment[slot]; }

    public void func_70062_b(int slot, ItemStack stack) { equipment[slot] = stack; }

    public ItemStack[] func_70035_c() { return equipment; }

    public void func_94058_c(String name) { this.field_70180_af.func_75692_b(10, name); }

    public String func_94057_bL() { return this.field_70180_af.func_75681_e(10); }

    public boolean func_94056_bM() { return this.func_94057_bL().length() > 0; }

    public void func_94061_f(boolean always) { this.field_70180_af.func_75692_b(11, (byte) (always ? 1 : 0)); }

    public boolean func_94062_bN() { return this.field_70180_af.func_75683_a(11) == 1; }

    @Override
    public String func_70005_c_() { return this.func_94056_bM() ? this.func_94057_bL() : super.func_70005_c_(); }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74757_a("PersistenceRequired", persistenceRequired);
        NBTTagList list = new NBTTagList();
        for (ItemStack stack : equipment) {
            NBTTagCompound item = new NBTTagCompound();
            if (stack != null) stack.func_77955_b(item);
            list.func_74742_a(item);
        }
        tag.func_74782_a("Equipment", list);
        tag.func_74778_a("CustomName", this.func_94057_bL());
        tag.func_74757_a("CustomNameVisible", this.func_94062_bN());
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        persistenceRequired = tag.func_74767_n("PersistenceRequired");
        NBTTagList list = tag.func_150295_c("Equipment", 10);
        for (int i = 0; i < Math.min(list.func_74745_c(), equipment.length); i++) {
            equipment[i] = ItemStack.func_77949_a(list.func_150305_b(i));
        }
        if (tag.func_150297_b("CustomName", 8)) this.func_94058_c(tag.func_74779_i("CustomName"));
        this.func_94061_f(tag.func_74767_n("CustomNameVisible"));
    }
}
