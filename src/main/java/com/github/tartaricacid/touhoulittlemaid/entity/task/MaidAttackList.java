/*
 * Stores a per-maid attack mode for each entity id in the attack_groups compound of the task data
 * under KEY, and decides whether a maid may attack a given entity. A mode is DEFAULT, HOSTILE,
 * NEUTRAL or FRIENDLY. set stores DEFAULT by removing the entry, and get reads any value outside
 * HOSTILE to FRIENDLY as DEFAULT. allows first rejects players, maids, EntityTameable with
 * func_70909_n true, and EntityLiving whose func_94057_bL starts with MaidNoAttack. It then turns
 * DEFAULT into a mode based on entity type. HOSTILE entities may always be attacked and FRIENDLY
 * ones never. NEUTRAL ones may be attacked only when they match values tied to the maid or its
 * owner, or under the feed_animal task.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public final class MaidAttackList {
    public static final String KEY = "touhou_little_maid:maid_attack_list";
    public static final int DEFAULT = 0;
    public static final int HOSTILE = 1;
    public static final int NEUTRAL = 2;
    public static final int FRIENDLY = 3;
    /**
     * LIMIT caps stored non-DEFAULT entries at 128: set refuses a new id once that many keys
     * exist, and snapshot returns at most 128 entries.
     */
    public static final int LIMIT = 128;

    private MaidAttackList() {
    }

    public static boolean validId(String id) {
        // Ids longer than 192 characters are refused before the lookup. The id must map in
        // EntityList.field_75625_b to a Class that extends EntityLivingBase.
        if (id == null || id.length() > 192) {
            return false;
        }
        Object type = EntityList.field_75625_b.get(id);
        return type instanceof Class && EntityLivingBase.class.isAssignableFrom((Class)type);
    }

    public static int get(EntityMaid maid, String id) {
        int mode = maid.getTaskData(KEY).func_74775_l("attack_groups").func_74762_e(id);
        // A stored value such as 7 or -1 falls outside 1 to 3 and reads as DEFAULT.
        return mode >= HOSTILE && mode <= FRIENDLY ? mode : DEFAULT;
    }

    public static Map<String, Integer> snapshot(EntityMaid maid) {
        // TreeMap returns ids in sorted order. Keys with an invalid id or a DEFAULT mode are
        // skipped, so entries for unknown entity types never appear.
        Map<String, Integer> result = new TreeMap<String, Integer>();
        NBTTagCompound data = maid.getTaskData(KEY).func_74775_l("attack_groups");
        for (Object key : data.func_150296_c()) {
            String id = (String)key;
            int mode = get(maid, id);
            if (validId(id) && mode != DEFAULT && result.size() < LIMIT) {
                result.put(id, mode);
            }
        }
        return result;
    }

    public static boolean set(EntityMaid maid, String id, int mode) {
        if (!validId(id) || mode < DEFAULT || mode > FRIENDLY) {
            return false;
        }
        NBTTagCompound parent = maid.getTaskData(KEY);
        NBTTagCompound data = parent.func_74775_l("attack_groups");
        // The limit applies only when adding a new non-DEFAULT key; overwriting an existing key or
        // clearing one is not blocked by it. With 128 keys stored, setting a 129th id to HOSTILE
        // returns false.
        if (mode != DEFAULT && !data.func_74764_b(id) && data.func_150296_c().size() >= LIMIT) {
            return false;
        }
        if (mode == DEFAULT) {
            data.func_82580_o(id);
        }
        else {
            data.func_74768_a(id, mode);
        }
        // Writing data back under attack_groups keeps the change in parent whether or not data was
        // already attached to it.
        parent.func_74782_a("attack_groups", data);
        // A current target that the new settings no longer allow is dropped at once, rather than
        // kept until the next targeting pass.
        if (maid.func_70638_az() != null && !allows(maid, maid.func_70638_az())) {
            maid.func_70624_b(null);
        }
        return true;
    }

    public static boolean allows(EntityMaid maid, EntityLivingBase target) {
        if (target instanceof EntityPlayer
                || target instanceof EntityMaid
                || target instanceof EntityTameable && ((EntityTameable)target).func_70909_n()
                || target instanceof EntityLiving && ((EntityLiving)target).func_94057_bL().startsWith("MaidNoAttack")) {
            return false;
        }

        String id = EntityList.func_75621_b(target);
        // An entity with no EntityList id counts as DEFAULT and gets its mode from its type.
        int mode = id == null ? DEFAULT : get(maid, id);
        if (mode == DEFAULT) {
            // No explicit setting: monsters are hostile, pets and villagers friendly, the rest neutral
            mode = target instanceof IMob ? HOSTILE :
                    target instanceof EntityTameable || target instanceof EntityVillager ? FRIENDLY : NEUTRAL;
        }
        if (mode == FRIENDLY) {
            return false;
        }
        if (mode == HOSTILE) {
            return true;
        }
        // Under the feed_animal task, an animal that is already the maid's func_70638_az stays
        // attackable even when its mode is NEUTRAL.
        if ("touhou_little_maid:feed_animal".equals(maid.getTaskId())
                && target instanceof EntityAnimal
                && target == maid.func_70638_az()) {
            return true;
        }
        EntityLivingBase owner = maid.func_70902_q();
        // Any other NEUTRAL entity qualifies only by matching the maid's func_70643_av or the
        // owner's func_70643_av or func_110144_aD. These are the same values that
        // CombatTargeting.updateTarget tries first.
        return target == maid.func_70643_av()
                || owner != null && (target == owner.func_70643_av() || target == owner.func_110144_aD());
    }
}
