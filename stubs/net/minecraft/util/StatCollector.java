// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.regex.Pattern;

public class StatCollector {
    private static final Pattern NUMERIC = Pattern.compile("%(\\d+\\$)?[\\d\\.]*[df]");
    private static Map<String, String> table;

    private static synchronized Map<String, String> table() {
        if (table == null) {
            table = new HashMap<String, String>();
            // Only these vanilla keys are built in; other vanilla keys return the key itself.
            String[] host = {"gui.done", "Done", "gui.cancel", "Cancel", "container.inventory", "Inventory",
                "options.on", "ON", "options.off", "OFF", "item.milk.name", "Milk"};
            for (int i = 0; i < host.length; i += 2) table.put(host[i], host[i + 1]);
            try {
                ClassLoader loader = StatCollector.class.getClassLoader();
                for (Enumeration<URL> roots = loader.getResources("assets"); roots.hasMoreElements(); ) {
                    URL root = roots.nextElement();
                    // Only directory roots are scanned, so lang files inside jars are never read
                    // here.
                    File[] domains = "file".equals(root.getProtocol()) ? new File(root.toURI()).listFiles() : null;
                    if (domains != null) for (File d : domains) load(loader, d.getName());
                }
            } catch (Exception e) {
                // Missing or unreadable lang files leave the keys untranslated.
            }
        }
        return table;
    }

    private static void load(ClassLoader loader, String domain) throws IOException {
        // Reads en_US alone, whatever language the game would use.
        for (Enumeration<URL> files = loader.getResources("assets/" + domain + "/lang/en_US.lang"); files.hasMoreElements(); ) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), "UTF-8"))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    int eq = line.indexOf('=');
                    if (eq > 0 && line.charAt(0) != '#') table.put(line.substring(0, eq), NUMERIC.matcher(line.substring(eq + 1)).replaceAll("%$1s"));
                }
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
