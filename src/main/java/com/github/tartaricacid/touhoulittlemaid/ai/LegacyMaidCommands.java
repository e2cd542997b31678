/*
 * Scans a message string for bracketed commands and applies them, in order, to a maid the player
 * passes authorized for. apply uses authorized as its only gate and returns how many commands took
 * effect.
 */
package com.github.tartaricacid.touhoulittlemaid.ai;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.player.EntityPlayer;

public final class LegacyMaidCommands {
    private LegacyMaidCommands() {
    }

    /**
     * Each null check comes before any member read, so a null player or maid gives false instead
     * of an exception.
     */
    public static boolean authorized(EntityPlayer player, EntityMaid maid) {
        return player != null && maid != null && !player.field_70128_L && maid.func_70089_S()
                && !maid.field_70170_p.field_72995_K && player.field_70170_p == maid.field_70170_p
                && maid.func_70902_q() == player && maid.func_70068_e(player) <= 256D;
    }

    public static int apply(EntityPlayer player, EntityMaid maid, String message) {
        if (!authorized(player, maid) || message == null || message.length() > 1024) {
            return 0;
        }
        // Matching is case-sensitive, so "[SIT]" is ignored, and task ids may hold only lowercase
        // letters, digits and _ . / : -.
        Matcher matcher = Pattern.compile("\\[(sit|follow|home|task:[a-z0-9_./:-]+)\\]").matcher(message);
        int applied = 0;
        // At most 8 commands count. Skipped task ids do not count, so later matches still get a
        // turn.
        while (matcher.find() && applied < 8) {
            String command = matcher.group(1);
            if (command.equals("sit")) {
                maid.setMaidSitting(true);
            } else if (command.equals("follow")) {
                maid.setHomeMode(false);
                maid.setMaidSitting(false);
                maid.func_70624_b(null);
                maid.func_70661_as().func_75499_g();
            } else if (command.equals("home")) {
                maid.setMaidSitting(false);
                maid.setHomeMode(true);
            } else {
                String id = command.substring(5);
                // "[task:farm]" becomes "touhou_little_maid:farm"; an id that already holds a
                // colon is kept as given.
                if (id.indexOf(':') < 0) {
                    id = "touhou_little_maid:" + id;
                }
                // Unregistered ids skip the applied++ below and leave the maid's task unchanged.
                if (!TaskManager.getTasks().containsKey(id)) {
                    continue;
                }
                maid.setTaskId(id);
            }
            applied++;
        }
        return applied;
    }
}
