// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.util;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class RegistryNamespaced {
    private final Map<String, Object> byName = new HashMap<String, Object>();
    private final Map<Object, String> names = new IdentityHashMap<Object, String>();
    private final Map<Object, Integer> ids = new IdentityHashMap<Object, Integer>();
    private final Map<Integer, Object> byId = new HashMap<Integer, Object>();

    private static String key(String name) {
        return name.indexOf(':') < 0 ? "minecraft:" + name : name;
    }

    /**
     * Lookups by name or id first load Blocks and Items so their registrations run; the real
     * registry does no such loading.
     */
    private static void loadVanilla() {
        try {
            Class.forName("net.minecraft.init.Blocks");
            Class.forName("net.minecraft.init.Items");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void func_148754_a(int id, String name, Object o) {
        byId.put(id, o);
        ids.put(o, id);
        byName.put(key(name), o);
        names.put(o, key(name));
    }

    public Object func_82594_a(String name) {
        loadVanilla();
        return byName.get(key(name));
    }

    public String func_148750_c(Object o) { return names.get(o); }

    public int func_148757_b(Object o) {
        Integer id = ids.get(o);
        return id == null ? -1 : id;
    }

    public Object func_148754_a(int id) {
        loadVanilla();
        return byId.get(id);
    }
}
