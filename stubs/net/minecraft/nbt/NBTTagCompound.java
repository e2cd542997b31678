// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    /**
     * Insertion order is kept here; Minecraft uses a HashMap, so its key and text order follow
     * hashing.
     */
    private final Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

    @Override public byte func_74732_a() { return 10; }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    public Set<String> func_150296_c() { return tagMap.keySet(); }
    public void func_74782_a(String key, NBTBase tag) { tagMap.put(key, tag); }
    public void func_74774_a(String key, byte v) { tagMap.put(key, new NBTTagByte(v)); }
    public void func_74777_a(String key, short v) { tagMap.put(key, new NBTTagShort(v)); }
    public void func_74768_a(String key, int v) { tagMap.put(key, new NBTTagInt(v)); }
    public void func_74772_a(String key, long v) { tagMap.put(key, new NBTTagLong(v)); }
    public void func_74776_a(String key, float v) { tagMap.put(key, new NBTTagFloat(v)); }
    public void func_74780_a(String key, double v) { tagMap.put(key, new NBTTagDouble(v)); }
    public void func_74778_a(String key, String v) { tagMap.put(key, new NBTTagString(v)); }
    public void func_74783_a(String key, int[] v) { tagMap.put(key, new NBTTagIntArray(v)); }
    public void func_74757_a(String key, boolean v) { func_74774_a(key, (byte) (v ? 1 : 0)); }

    public byte func_150299_b(String key) {
        NBTBase tag = tagMap.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    public boolean func_74764_b(String key) { return tagMap.containsKey(key); }

    public boolean func_150297_b(String key, int type) {
        byte actual = func_150299_b(key);
        return actual == type || type == 99 && actual >= 1 && actual <= 6;
    }

    private Number number(String key) {
        return func_150297_b(key, 99) ? ((NBTPrimitive) tagMap.get(key)).data : 0;
    }

    /**
     * Float and double tags read as byte, short or int truncate toward zero here, so -1.5 gives
     * -1; Minecraft floors them, giving -2.
     */
    public byte func_74771_c(String key) { return number(key).byteValue(); }
    public short func_74765_d(String key) { return number(key).shortValue(); }
    public int func_74762_e(String key) { return number(key).intValue(); }
    public long func_74763_f(String key) { return number(key).longValue(); }
    public float func_74760_g(String key) { return number(key).floatValue(); }
    public double func_74769_h(String key) { return number(key).doubleValue(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public String func_74779_i(String key) {
        return func_150297_b(key, 8) ? ((NBTTagString) tagMap.get(key)).func_150285_a_() : "";
    }

    public int[] func_74759_k(String key) {
        return func_150297_b(key, 11) ? ((NBTTagIntArray) tagMap.get(key)).func_150302_c() : new int[0];
    }

    public NBTTagCompound func_74775_l(String key) {
        return func_150297_b(key, 10) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        if (func_150299_b(key) == 9) {
            NBTTagList list = (NBTTagList) tagMap.get(key);
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
        }
        return new NBTTagList();
    }

    public void func_82580_o(String key) { tagMap.remove(key); }
    public boolean func_82582_d() { return tagMap.isEmpty(); }

    @Override
    public String toString() {
        // No comma follows the last entry here; Minecraft ends every entry with one, printing
        // {a:1b,}.
        StringBuilder s = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            if (s.length() > 1) s.append(',');
            s.append(e.getKey()).append(':').append(e.getValue());
        }
        return s.append('}').toString();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && tagMap.equals(((NBTTagCompound) o).tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }
}
