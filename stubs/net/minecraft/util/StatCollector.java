// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

public class StatCollector {
    private static final Pattern NUMERIC = Pattern.compile("%(\\d+\\$)?[\\d\\.]*[df]");
    private static Map<String, String> table;

    private static synchronized Map<String, String> table() {
        if (table == null) {
            table = new HashMap<String, String>();
            // The host's own keys that the mod's screens use.
            String[] host = {"gui.done", "Done", "gui.cancel", "Cancel", "container.inventory", "Inventory",
                "options.on", "ON", "options.off", "OFF", "item.milk.name", "Milk"};
            for (int i = 0; i < host.length; i += 2) table.put(host[i], host[i + 1]);
            try {
                ClassLoader loader = StatCollector.class.getClassLoader();
                Enumeration<URL> roots = loader.getResources("assets");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if ("file".equals(root.getProtocol())) {
                        File[] domains = new File(root.toURI()).listFiles();
                        if (domains != null) for (File d : domains) load(loader, d.getName());
                    } else if ("jar".equals(root.getProtocol())) {
                        JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String[] parts = e.nextElement().getName().split("/");
                            if (parts.length == 4 && parts[0].equals("assets") && parts[3].equals("en_US.lang")) load(loader, parts[1]);
                        }
                    }
                }
            } catch (Exception e) {
                // Missing or unreadable lang files leave the keys untranslated.
            }
        }
        return table;
    }

    private static void load(ClassLoader loader, String domain) throws IOException {
        Enumeration<URL> files = loader.getResources("assets/" + domain + "/lang/en_US.lang");
        while (files.hasMoreElements()) {
            InputStream in = files.nextElement().openStream();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                for (String line; (line = reader.readLine()) != null; ) {
                    int eq = line.indexOf('=');
                    if (line.isEmpty() || line.charAt(0) == '#' || eq <= 0) continue;
                    table.put(line.substring(0, eq), NUMERIC.matcher(line.substring(eq + 1)).replaceAll("%$1s"));
                }
            } finally {
                in.close();
            }
        }
    }

    public static String func_74838_a(String key) {
        String value = table().get(key);
        return value == null ? key : value;
    }

    public static String func_74837_a(String key, Object... args) {
        String value = func_74838_a(key);
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }
}
