// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.stats;

public class StatBase {
    public final String field_75975_e;
    public boolean field_75972_f;

    public StatBase(String id) {
        field_75975_e = id;
    }

    public StatBase func_75966_h() {
        field_75972_f = true;
        return this;
    }

    public StatBase func_75971_g() {
        if (StatList.field_75942_a.containsKey(field_75975_e)) {
            throw new RuntimeException("Duplicate stat id: \"" + field_75975_e + "\"");
        }
        StatList.field_75940_b.add(this);
        StatList.field_75942_a.put(field_75975_e, this);
        return this;
    }

    public boolean func_75967_d() { return false; }

    @Override
    public String toString() {
        return "Stat{id=" + field_75975_e + ", independent=" + field_75972_f + "}";
    }
}
