// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class EntityLivingBase extends Entity {
    private BaseAttributeMap attributeMap;
    private final Map<Integer, PotionEffect> activePotionsMap = new HashMap<Integer, PotionEffect>();
    public int field_70737_aN, field_70725_aQ, field_70718_bc, field_110158_av;
    public int field_70771_an = 20;
    public float field_70761_aq, field_70760_ar, field_70759_as, field_70758_at;
    public float field_70702_br, field_70701_bs;
    public boolean field_82175_bq, field_70729_aU;
    protected boolean field_70703_bu;
    protected float field_110153_bc;
    private EntityLivingBase entityLivingToAttack, lastAttacker;

    public EntityLivingBase(World world) {
        super(world);
        this.field_70156_m = true;
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
        this.field_70759_as = this.field_70761_aq = this.field_70177_z;
    }

    @Override
    protected void func_70088_a() { this.field_70180_af.func_75682_a(6, 1.0F); }

    protected void func_110147_ax() {
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
    }

    public BaseAttributeMap func_110140_aT() {
        if (attributeMap == null) attributeMap = new BaseAttributeMap();
        return attributeMap;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) { return this.func_110140_aT().func_111151_a(attribute); }

    public abstract ItemStack func_70694_bm();

    public float func_110143_aJ() { return this.field_70180_af.func_111145_d(6); }

    public void func_70606_j(float health) {
        this.field_70180_af.func_75692_b(6, MathHelper.func_76131_a(health, 0.0F, this.func_110138_aP()));
    }

    public final float func_110138_aP() { return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }

    public void func_70691_i(float amount) {
        float health = this.func_110143_aJ();
        if (health > 0.0F) this.func_70606_j(health + amount);
    }

    @Override
    public boolean func_70089_S() { return !this.field_70128_L && this.func_110143_aJ() > 0.0F; }

    public EntityLivingBase func_70643_av() { return this.entityLivingToAttack; }

    public EntityLivingBase func_110144_aD() { return this.lastAttacker; }

    public boolean func_142014_c(EntityLivingBase other) { return false; }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.field_70170_p.field_72995_K || this.func_110143_aJ() <= 0.0F) return false;
        if (source.func_76347_k() && this.func_70644_a(Potion.field_76426_n)) return false;
        if (this.field_70172_ad > this.field_70771_an / 2.0F) {
            if (amount <= this.field_110153_bc) return false;
            this.func_70665_d(source, amount - this.field_110153_bc);
            this.field_110153_bc = amount;
        } else {
            this.field_110153_bc = amount;
            this.field_70172_ad = this.field_70771_an;
            this.func_70665_d(source, amount);
            this.field_70737_aN = 10;
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase) this.entityLivingToAttack = (EntityLivingBase) attacker;
        if (attacker instanceof EntityPlayer) this.field_70718_bc = 100;
        this.field_70170_p.func_72960_a(this, (byte) 2);
        if (this.func_110143_aJ() <= 0.0F) {
            this.func_70645_a(source);
        } else if (this.func_70621_aR() != null) {
            this.field_70170_p.func_72956_a(this, this.func_70621_aR(), 1.0F, this.func_70647_i());
        }
        return true;
    }

    /**
     * Subtracts straight from health, with none of the real method's Forge hurt event, armor,
     * resistance or absorption.
     */
    protected void func_70665_d(DamageSource source, float amount) {
        if (amount <= 0.0F) return;
        this.func_70606_j(this.func_110143_aJ() - amount);
    }

    protected String func_70621_aR() { return "game.neutral.hurt"; }

    protected String func_70673_aS() { return "game.neutral.die"; }

    protected float func_70647_i() { return (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F; }

    /**
     * Drops use looting 0 and ignore the mob-loot game rule, with no equipment drops or Forge
     * drops event, unlike the real method.
     */
    public void func_70645_a(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        this.field_70729_aU = true;
        if (!this.field_70170_p.field_72995_K) this.func_70628_a(this.field_70718_bc > 0, 0);
        this.field_70170_p.func_72960_a(this, (byte) 3);
    }

    protected void func_70628_a(boolean recentlyHit, int looting) {
    }

    /**
     * Skips the real check that the effect can apply to this entity.
     */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect old = this.activePotionsMap.get(effect.func_76456_a());
        if (old != null) {
            old.func_76452_a(effect);
            this.func_70695_b(old, true);
        } else {
            this.activePotionsMap.put(effect.func_76456_a(), effect);
            this.func_70670_a(effect);
        }
    }

    public boolean func_70644_a(Potion potion) { return this.activePotionsMap.containsKey(potion.field_76415_H); }

    public PotionEffect func_70660_b(Potion potion) { return this.activePotionsMap.get(potion.field_76415_H); }

    public Collection func_70651_bq() { return this.activePotionsMap.values(); }

    public void func_82170_o(int id) {
        PotionEffect effect = this.activePotionsMap.remove(id);
        if (effect != null) this.func_70688_c(effect);
    }

    public void curePotionEffects(ItemStack curative) {
        for (PotionEffect effect : new ArrayList<PotionEffect>(this.activePotionsMap.values())) {
            if (effect.isCurativeItem(curative)) this.func_82170_o(effect.func_76456_a());
        }
    }

    protected void func_70679_bo() {
        for (Iterator<PotionEffect> it = this.activePotionsMap.values().iterator(); it.hasNext(); ) {
            PotionEffect effect = it.next();
            if (!effect.func_76455_a(this) && !this.field_70170_p.field_72995_K) {
                it.remove();
                this.func_70688_c(effect);
            }
        }
    }

    /**
     * These three hooks are empty here, while the real ones apply and remove the potion's
     * attribute modifiers.
     */
    protected void func_70670_a(PotionEffect effect) {
    }

    protected void func_70695_b(PotionEffect effect, boolean reapply) {
    }

    protected void func_70688_c(PotionEffect effect) {
    }

    public void func_71038_i() {
        if (!this.field_82175_bq || this.field_110158_av < 0) {
            this.field_110158_av = -1;
            this.field_82175_bq = true;
        }
    }

    public boolean func_70685_l(Entity other) {
        return this.field_70170_p.func_72933_a(
                Vec3.func_72443_a(field_70165_t, field_70163_u + func_70047_e(), field_70161_v),
                Vec3.func_72443_a(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v)) == null;
    }

    public void func_70634_a(double x, double y, double z) { this.func_70080_a(x, y, z, this.field_70177_z, this.field_70125_A); }

    public void func_70637_d(boolean jumping) { this.field_70703_bu = jumping; }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (this.field_70737_aN > 0) this.field_70737_aN--;
        if (this.field_70172_ad > 0) this.field_70172_ad--;
        if (this.field_70718_bc > 0) this.field_70718_bc--;
        // Removes the dead entity 20 ticks after death, without the experience orbs and particles
        // of the real death update.
        if (this.func_110143_aJ() <= 0.0F && ++this.field_70725_aQ >= 20) this.func_70106_y();
        this.func_70679_bo();
        this.field_70760_ar = this.field_70761_aq;
        this.field_70758_at = this.field_70759_as;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.field_82175_bq && ++this.field_110158_av >= 6) {
            this.field_110158_av = 0;
            this.field_82175_bq = false;
        }
        this.func_70636_d();
        this.field_70761_aq = this.field_70177_z;
    }

    public void func_70636_d() {
        if (this.func_110143_aJ() <= 0.0F) {
            this.field_70703_bu = false;
            this.field_70702_br = this.field_70701_bs = 0.0F;
        } else if (!this.field_70170_p.field_72995_K) {
            if (this.func_70650_aV()) this.func_70619_bc();
        }
        // Jumps on every grounded tick, with no ten-tick delay, swimming or jump boost, unlike the
        // real update.
        if (this.field_70703_bu && this.field_70122_E) this.field_70181_x = 0.42D;
        this.func_70612_e(this.field_70702_br, this.field_70701_bs);
    }

    protected boolean func_70650_aV() { return false; }

    protected void func_70619_bc() {
    }

    public void func_70612_e(float strafe, float forward) {
        float input = strafe * strafe + forward * forward;
        if (input >= 1.0E-4F) {
            // Uses fixed speeds (0.1 on ground, 0.02 in air) and fixed friction, not the real
            // movement-speed attribute and block slipperiness, and gives water, lava and ladders
            // no special handling.
            float speed = (this.field_70122_E ? 0.1F : 0.02F) / Math.max(1.0F, (float) Math.sqrt(input));
            double sin = Math.sin(Math.toRadians(this.field_70177_z)), cos = Math.cos(Math.toRadians(this.field_70177_z));
            this.field_70159_w += (strafe * cos - forward * sin) * speed;
            this.field_70179_y += (forward * cos + strafe * sin) * speed;
        }
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70181_x = (this.field_70181_x - 0.08D) * 0.98D;
        double friction = this.field_70122_E ? 0.546D : 0.91D;
        this.field_70159_w *= friction;
        this.field_70179_y *= friction;
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        // Saves no attributes, unlike the real method, so a changed max-health base returns to its
        // default after loading.
        tag.func_74776_a("HealF", this.func_110143_aJ());
        tag.func_74777_a("HurtTime", (short) this.field_70737_aN);
        tag.func_74777_a("DeathTime", (short) this.field_70725_aQ);
        if (!this.activePotionsMap.isEmpty()) {
            net.minecraft.nbt.NBTTagList list = new net.minecraft.nbt.NBTTagList();
            for (PotionEffect effect : this.activePotionsMap.values()) list.func_74742_a(effect.func_82719_a(new NBTTagCompound()));
            tag.func_74782_a("ActiveEffects", list);
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        if (tag.func_74764_b("HealF")) this.func_70606_j(tag.func_74760_g("HealF"));
        this.field_70737_aN = tag.func_74765_d("HurtTime");
        this.field_70725_aQ = tag.func_74765_d("DeathTime");
        net.minecraft.nbt.NBTTagList list = tag.func_150295_c("ActiveEffects", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            PotionEffect effect = PotionEffect.func_82722_b(list.func_150305_b(i));
            if (effect != null) this.activePotionsMap.put(effect.func_76456_a(), effect);
        }
    }
}
