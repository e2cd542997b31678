// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks {
    public List<EntityAITaskEntry> field_75782_a = new ArrayList<EntityAITaskEntry>();
    private final List<EntityAITaskEntry> executingTaskEntries = new ArrayList<EntityAITaskEntry>();

    public void func_75776_a(int priority, EntityAIBase task) { this.field_75782_a.add(new EntityAITaskEntry(priority, task)); }

    /**
     * Re-checks every task on each call, while the real scheduler does so every third call and in
     * between only asks running tasks whether to continue.
     */
    public void func_75774_a() {
        for (EntityAITaskEntry entry : new ArrayList<EntityAITaskEntry>(this.field_75782_a)) {
            boolean running = this.executingTaskEntries.contains(entry);
            if (running) {
                if (this.canUse(entry) && entry.field_75733_a.func_75253_b()) continue;
                entry.field_75733_a.func_75251_c();
                this.executingTaskEntries.remove(entry);
            } else if (this.canUse(entry) && entry.field_75733_a.func_75250_a()) {
                entry.field_75733_a.func_75249_e();
                this.executingTaskEntries.add(entry);
            }
        }
        for (EntityAITaskEntry entry : new ArrayList<EntityAITaskEntry>(this.executingTaskEntries)) entry.field_75733_a.func_75246_d();
    }

    private boolean canUse(EntityAITaskEntry entry) {
        for (EntityAITaskEntry other : this.executingTaskEntries) {
            if (other == entry || (entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) == 0) continue;
            if (entry.field_75731_b >= other.field_75731_b || !other.field_75733_a.func_75252_g()) return false;
        }
        return true;
    }

    public class EntityAITaskEntry {
        public EntityAIBase field_75733_a;
        public int field_75731_b;

        public EntityAITaskEntry(int priority, EntityAIBase task) {
            this.field_75731_b = priority;
            this.field_75733_a = task;
        }
    }
}
