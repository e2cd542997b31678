// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package net.minecraft.client.resources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final List<File> folders = new ArrayList<File>();
    public final List<IResourceManagerReloadListener> listeners = new ArrayList<IResourceManagerReloadListener>();

    public void addFolder(File folder) { folders.add(folder); }

    public void reload() {
        for (IResourceManagerReloadListener listener : new ArrayList<IResourceManagerReloadListener>(listeners)) listener.func_110549_a(this);
    }

    @Override
    public void func_110542_a(IResourceManagerReloadListener listener) {
        listeners.add(listener);
        listener.func_110549_a(this);
    }

    /**
     * Collects domains only from classpath directory roots and added folders, and jar roots are
     * skipped, unlike Minecraft, which lists the domains of the loaded resource packs.
     */
    @Override
    public Set<String> func_135055_a() {
        List<File> roots = new ArrayList<File>();
        try {
            for (URL root : Collections.list(SimpleReloadableResourceManager.class.getClassLoader().getResources("assets/"))) {
                if ("file".equals(root.getProtocol())) roots.add(new File(root.toURI()));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        for (File folder : folders) roots.add(new File(folder, "assets"));
        Set<String> domains = new TreeSet<String>();
        for (File root : roots) {
            File[] dirs = root.listFiles(File::isDirectory);
            if (dirs != null) for (File dir : dirs) domains.add(dir.getName());
        }
        return domains;
    }

    @Override
    public IResource func_110536_a(ResourceLocation location) throws IOException {
        List<IResource> all = func_135056_b(location);
        return all.get(all.size() - 1);
    }

    @Override
    public List<IResource> func_135056_b(ResourceLocation location) throws IOException {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        List<URL> urls = Collections.list(SimpleReloadableResourceManager.class.getClassLoader().getResources(path));
        for (File folder : folders) if (new File(folder, path).isFile()) urls.add(new File(folder, path).toURI().toURL());
        if (urls.isEmpty()) throw new FileNotFoundException(location.toString());
        List<IResource> found = new ArrayList<IResource>();
        for (URL url : urls) found.add(() -> open(url));
        return found;
    }

    private static InputStream open(URL url) {
        try {
            return url.openStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
