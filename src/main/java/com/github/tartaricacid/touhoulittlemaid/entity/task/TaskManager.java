/*
 * Holds an ordered table of maid tasks, keyed by each task's own id. The table is filled once,
 * when the class loads, and callers only get a read-only view of it. combatRange maps a ranged
 * task id to its targeting range.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TaskManager {
    /**
     * A LinkedHashMap keeps the tasks in the order they were added. Adding a task whose id is
     * already present replaces the value but keeps its original position.
     */
    private static final Map<String, IMaidTask> TASKS = new LinkedHashMap<>();

    static {
        add(new TaskFarm());
        add(new TaskCocoa());
        add(new TaskGrass());
        add(new TaskSnow());
        add(new TaskShears());
        add(new TaskFeedOwner());
        add(new TaskHoney());
        add(new TaskLegacyRangedAttack("touhou_little_maid:crossbow_attack"));
        add(new TaskLegacyRangedAttack("touhou_little_maid:trident_attack"));
    }

    private TaskManager() {
    }

    private static void add(IMaidTask task) {
        TASKS.put(task.getId(), task);
    }

    public static Map<String, IMaidTask> getTasks() {
        return Collections.unmodifiableMap(TASKS);
    }

    /** Horizontal targeting range of a ranged task: the crossbow reaches further than the trident. */
    public static double combatRange(String id) {
        // The trident gets 12. Every other id gets 16, including null and ids of tasks that are
        // not ranged.
        return "touhou_little_maid:trident_attack".equals(id) ? 12.0D : 16.0D;
    }
}
