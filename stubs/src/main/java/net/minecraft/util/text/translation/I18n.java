// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.translation.I18n (plain replacement, see README).
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

/**
 * Reads every assets/<domain>/lang/en_us.lang on the classpath (directories and jars) once, on first
 * use; an unknown key comes back as the key. The client I18n reads through the same table.
 */
public final class I18n {
    private static final Pattern LANG = Pattern.compile("assets/[^/]+/lang/en_us\\.lang");
    private static Map<String, String> table;

    private I18n() {}

    public static String func_74838_a(String key) {
        String v = table().get(key);
        return v == null ? key : v;
    }

    public static String func_74837_a(String key, Object... args) {
        String v = func_74838_a(key);
        try {
            // Placeholders are used as written; vanilla LanguageMap rewrites numeric ones such as
            // %d or %.2f to %s when loading, so a String argument that fits there gives the Format
            // error text here.
            return String.format(v, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + v;
        }
    }

    public static boolean func_94522_b(String key) { return table().containsKey(key); }

    /** Stand-in: forget the table so the next lookup reads the files again. */
    public static synchronized void reload() { table = null; }

    private static synchronized Map<String, String> table() {
        if (table == null) {
            Map<String, String> t = new HashMap<>();
            for (URL url : findFiles()) {
                try (InputStream in = url.openStream()) {
                    read(in, t);
                } catch (IOException e) {
                    System.err.println("[I18n] cannot read " + url + ": " + e);
                }
            }
            table = t;
        }
        return table;
    }

    private static void read(InputStream in, Map<String, String> t) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = r.readLine()) != null) {
            if (line.startsWith("\uFEFF")) line = line.substring(1);
            if (line.isEmpty() || line.startsWith("#")) continue;
            int eq = line.indexOf('=');
            if (eq > 0) t.put(line.substring(0, eq), line.substring(eq + 1));
        }
    }

    private static Set<URL> findFiles() {
        Set<URL> out = new LinkedHashSet<>();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = I18n.class.getClassLoader();
        try {
            Enumeration<URL> roots = cl.getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) scanAssetsDir(new File(root.toURI()), out);
                else if ("jar".equals(root.getProtocol())) {
                    URLConnection c = root.openConnection();
                    if (c instanceof JarURLConnection) scanJar(((JarURLConnection) c).getJarFile(), new File(((JarURLConnection) c).getJarFileURL().toURI()), out);
                }
            }
        } catch (Exception e) {
            System.err.println("[I18n] classpath scan failed: " + e);
        }
        String cp = System.getProperty("java.class.path", "");
        for (String entry : cp.split(File.pathSeparator)) {
            if (entry.isEmpty()) continue;
            File f = new File(entry);
            try {
                if (f.isDirectory()) scanAssetsDir(new File(f, "assets"), out);
                else if (f.isFile() && entry.endsWith(".jar")) {
                    try (JarFile jar = new JarFile(f)) {
                        scanJar(jar, f, out);
                    }
                }
            } catch (Exception e) {
                System.err.println("[I18n] cannot scan " + f + ": " + e);
            }
        }
        return out;
    }

    private static void scanAssetsDir(File assets, Set<URL> out) throws IOException {
        File[] domains = assets.listFiles();
        if (domains == null) return;
        for (File d : domains) {
            File lang = new File(d, "lang/en_us.lang");
            if (lang.isFile()) out.add(lang.getCanonicalFile().toURI().toURL());
        }
    }

    private static void scanJar(JarFile jar, File file, Set<URL> out) throws IOException {
        Enumeration<JarEntry> en = jar.entries();
        while (en.hasMoreElements()) {
            JarEntry e = en.nextElement();
            if (LANG.matcher(e.getName()).matches())
                out.add(new URL("jar:" + file.getCanonicalFile().toURI().toURL() + "!/" + e.getName()));
        }
    }
}
