// Stand-in for Minecraft's ResourceManager (intermediary class_3300), for running the mod here.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/** Reads the data/ folders of the classpath (directories and jars). */
public class class_3300 {
    private final ClassLoader loader;

    public class_3300(ClassLoader loader) {
        this.loader = loader;
    }

    /** findResources: ids are ns:startingPath/rest, for files under data/ns/startingPath/ whose id passes the filter. */
    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Map<class_2960, class_3298> found = new TreeMap<>();
        try {
            // Unlike the game, which reads its resource packs, this stub reads only the data
            // folders it finds through the class loader.
            for (URL root : Collections.list(loader.getResources("data"))) {
                for (String[] entry : list(root)) {
                    String[] parts = entry[0].split("/", 2);
                    if (parts.length < 2 || !parts[1].startsWith(startingPath + "/")) continue;
                    class_2960 id = class_2960.method_12829(parts[0] + ":" + parts[1]);
                    // putIfAbsent makes the first classpath root that holds an id win, whereas the
                    // game picks among resource packs by their order.
                    if (id != null && allowedPathPredicate.test(id)) found.putIfAbsent(id, new class_3298(new URL(entry[1])));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    // Each file below a data/ root: {path relative to data/, its URL}.
    private static List<String[]> list(URL root) throws IOException {
        List<String[]> files = new ArrayList<>();
        if (root.getProtocol().equals("jar")) {
            JarURLConnection conn = (JarURLConnection) root.openConnection();
            conn.setUseCaches(false);
            try (JarFile jar = conn.getJarFile()) {
                String base = "jar:" + conn.getJarFileURL() + "!/";
                for (JarEntry e : Collections.list(jar.entries())) {
                    if (!e.isDirectory() && e.getName().startsWith("data/")) files.add(new String[] {e.getName().substring(5), base + e.getName()});
                }
            }
        } else {
            Path dir;
            try {
                dir = Path.of(root.toURI());
            } catch (URISyntaxException | IllegalArgumentException e) {
                return files;
            }
            try (Stream<Path> walk = Files.walk(dir)) {
                walk.filter(Files::isRegularFile).forEach(p -> files.add(new String[] {dir.relativize(p).toString().replace('\\', '/'), p.toUri().toString()}));
            }
        }
        return files;
    }
}
