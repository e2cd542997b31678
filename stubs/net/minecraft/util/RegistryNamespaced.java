// Stand-in for the host (Minecraft 1.7.10 / Forge): a registry of objects by int id and by "domain:name" (names without a domain get "minecraft:"). Not part of the mod.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Bootstrap;

public class RegistryNamespaced implements Iterable<Object> {
    private final Map<String, Object> byName = new HashMap<String, Object>();
    private final Map<Object, String> names = new IdentityHashMap<Object, String>();
    private final Map<Object, Integer> ids = new IdentityHashMap<Object, Integer>();
    private final List<Object> byId = new ArrayList<Object>();

    private static String key(String name) {
        return name.indexOf(':') < 0 ? "minecraft:" + name : name;
    }

    public void func_148754_a(int id, String name, Object o) {
        while (byId.size() <= id) byId.add(null);
        byId.set(id, o);
        ids.put(o, id);
        byName.put(key(name), o);
        names.put(o, key(name));
    }

    public Object func_82594_a(String name) { return byName.get(key(name)); }
    public String func_148750_c(Object o) { return names.get(o); }
    public boolean func_148741_d(String name) { return byName.containsKey(key(name)); }

    public int func_148757_b(Object o) {
        Integer id = ids.get(o);
        return id == null ? -1 : id;
    }

    public Object func_148754_a(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }


    @Override
    public Iterator<Object> iterator() {
        List<Object> all = new ArrayList<Object>();
        for (Object o : byId) if (o != null) all.add(o);
        return all.iterator();
    }

    /** The block and item registries: a lookup first makes the vanilla entries exist. */
    public static class Vanilla extends RegistryNamespaced {
        @Override
        public Object func_82594_a(String name) {
            Bootstrap.func_151354_b();
            return super.func_82594_a(name);
        }

        @Override
        public Object func_148754_a(int id) {
            Bootstrap.func_151354_b();
            return super.func_148754_a(id);
        }
    }
}
