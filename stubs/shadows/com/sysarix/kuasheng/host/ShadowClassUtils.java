// Stands in for the device's dex scan under Robolectric: ARouter lists its route tables from the class path.
package com.sysarix.kuasheng.host;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * On a device {@link ClassUtils#getFileNameByPackageName} opens the APK's dex files and returns the
 * names of the classes in a package; LogisticsCenter.init then loads every
 * {@code ARouter$$Root$$*}, {@code ARouter$$Providers$$*} and {@code ARouter$$Interceptors$$*} it finds.
 * Under Robolectric there is no dex: this lists the same names from the class path instead
 * (directories and jars of the class loaders, {@code java.class.path}, and the {@code Class-Path}
 * of a manifest-only jar such as surefire's booter jar).
 *
 * <p>Only top-level classes of the package itself are returned. In the generated names the
 * {@code $$} are part of the name ({@code ARouter$$Group$$biz_guide}); a single {@code $} marks a
 * nested or anonymous class ({@code ARouter$$Group$$biz_guide$1}, the HashMap of its parameters),
 * which is left out.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws PackageManager.NameNotFoundException, IOException, InterruptedException {
        String dir = packageName.replace('.', '/') + '/';
        Set<File> roots = new LinkedHashSet<>();
        Set<ClassLoader> loaders = new LinkedHashSet<>();
        if (context != null && context.getClassLoader() != null) {
            loaders.add(context.getClassLoader());
        }
        if (Thread.currentThread().getContextClassLoader() != null) {
            loaders.add(Thread.currentThread().getContextClassLoader());
        }
        loaders.add(ShadowClassUtils.class.getClassLoader());
        loaders.add(ClassUtils.class.getClassLoader());
        for (ClassLoader loader : loaders) {
            for (ClassLoader l = loader; l != null; l = l.getParent()) {
                if (l instanceof URLClassLoader) {
                    for (URL url : ((URLClassLoader) l).getURLs()) {
                        addFile(roots, url);
                    }
                }
            }
            // Entries that hold the package (a jar's own entry, or the directory itself).
            Enumeration<URL> found = loader.getResources(dir);
            while (found.hasMoreElements()) {
                URL url = found.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File f = toFile(url);
                    if (f != null) {
                        // .../classes/com/alibaba/android/arouter/routes -> .../classes
                        String path = f.getPath();
                        String tail = File.separator + dir.replace('/', File.separatorChar);
                        if ((path + File.separator).endsWith(tail)) {
                            roots.add(new File(path.substring(0, path.length() + 1 - tail.length())));
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    String spec = url.getPath();
                    int bang = spec.indexOf("!/");
                    if (bang > 0) {
                        try {
                            addFile(roots, new URL(spec.substring(0, bang)));
                        } catch (IOException ignored) {
                            // not a file jar
                        }
                    }
                }
            }
        }
        String classPath = System.getProperty("java.class.path", "");
        for (String entry : classPath.split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                roots.add(new File(entry).getAbsoluteFile());
            }
        }

        Set<String> names = new HashSet<>();
        Set<File> seen = new HashSet<>();
        Deque<File> todo = new ArrayDeque<>(roots);
        while (!todo.isEmpty()) {
            File root = todo.poll();
            if (!seen.add(root)) {
                continue;
            }
            if (root.isDirectory()) {
                String[] files = new File(root, dir).list();
                if (files != null) {
                    for (String f : files) {
                        addName(names, packageName, f);
                    }
                }
            } else if (root.isFile()) {
                scanJar(root, dir, packageName, names, todo);
            }
        }
        return names;
    }

    private static void scanJar(File file, String dir, String packageName, Set<String> names, Deque<File> todo) {
        try (JarFile jar = new JarFile(file)) {
            for (JarEntry e : Collections.list(jar.entries())) {
                String n = e.getName();
                if (n.startsWith(dir) && n.indexOf('/', dir.length()) < 0) {
                    addName(names, packageName, n.substring(dir.length()));
                }
            }
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
            if (classPath != null) {
                URI base = file.toURI();
                for (String ref : classPath.trim().split("\\s+")) {
                    if (ref.isEmpty()) {
                        continue;
                    }
                    try {
                        URI u = base.resolve(ref);
                        if ("file".equals(u.getScheme())) {
                            todo.add(new File(u));
                        }
                    } catch (IllegalArgumentException ignored) {
                        // an entry that is no file path
                    }
                }
            }
        } catch (IOException ignored) {
            // not a zip (or unreadable): holds no classes for us
        }
    }

    /** Adds "pkg.Name" for a top-level class file "Name.class"; nested and anonymous classes are left out. */
    private static void addName(Set<String> names, String packageName, String fileName) {
        if (!fileName.endsWith(".class")) {
            return;
        }
        String simple = fileName.substring(0, fileName.length() - ".class".length());
        if (simple.isEmpty() || simple.replace("$$", "").indexOf('$') >= 0) {
            return;
        }
        names.add(packageName + '.' + simple);
    }

    private static void addFile(Set<File> roots, URL url) {
        File f = toFile(url);
        if (f != null) {
            roots.add(f);
        }
    }

    private static File toFile(URL url) {
        if (!"file".equals(url.getProtocol())) {
            return null;
        }
        try {
            return new File(url.toURI()).getAbsoluteFile();
        } catch (URISyntaxException | IllegalArgumentException e) {
            return new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)).getAbsoluteFile();
        }
    }
}
