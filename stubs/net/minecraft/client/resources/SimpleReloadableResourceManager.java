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
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final List<File> folders = new ArrayList<File>();
    public final List<IResourceManagerReloadListener> listeners = new ArrayList<IResourceManagerReloadListener>();

    /** Adds a resource-pack folder, one that holds assets/<domain>/...; call reload() to apply it. */
    public void addFolder(File folder) {
        folders.add(folder);
    }

    /** Tells every listener that the resources changed. */
    public void reload() {
        for (IResourceManagerReloadListener listener : new ArrayList<IResourceManagerReloadListener>(listeners)) {
            listener.func_110549_a(this);
        }
    }

    @Override
    public void func_110542_a(IResourceManagerReloadListener listener) {
        listeners.add(listener);
        listener.func_110549_a(this);
    }

    /** The domains: folders under assets/ in class path directories and in the added folders. */
    @Override
    public Set<String> func_135055_a() {
        Set<String> domains = new TreeSet<String>();
        try {
            for (Enumeration<URL> roots = loader().getResources("assets/"); roots.hasMoreElements(); ) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    subfolders(new File(root.toURI()), domains);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        for (File folder : folders) {
            subfolders(new File(folder, "assets"), domains);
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
        List<IResource> found = new ArrayList<IResource>();
        Enumeration<URL> urls = loader().getResources(path);
        while (urls.hasMoreElements()) {
            found.add(new Resource(urls.nextElement()));
        }
        for (File folder : folders) {
            File file = new File(folder, path);
            if (file.isFile()) {
                found.add(new Resource(file.toURI().toURL()));
            }
        }
        if (found.isEmpty()) {
            throw new FileNotFoundException(location.toString());
        }
        return found;
    }

    private static void subfolders(File dir, Set<String> into) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    into.add(f.getName());
                }
            }
        }
    }

    private static ClassLoader loader() {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        return context != null ? context : SimpleReloadableResourceManager.class.getClassLoader();
    }

    private static final class Resource implements IResource {
        private final URL url;

        Resource(URL url) {
            this.url = url;
        }

        @Override
        public InputStream func_110527_b() {
            try {
                return url.openStream();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
