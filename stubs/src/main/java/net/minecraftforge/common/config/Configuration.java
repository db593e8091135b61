// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Configuration (plain replacement, see README).
package net.minecraftforge.common.config;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

/**
 * A .cfg file in Forge's layout: "~CONFIG_VERSION: v", then categories "name { ... }" holding
 * "T:key=value" lines or lists "T:key <" ... " >" (T = S, I, B or D), comments as "# " lines.
 * The file is read on construction; comments come from the code each time (the file's own comment
 * lines are not read back). A key missing from the file is added with its default and marks the
 * configuration changed; save() writes categories and keys in alphabetical order.
 */
public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    private static final String INDENT = "    ";

    private final File file;
    private final String definedConfigVersion;
    private String loadedConfigVersion;
    private final Map<String, Map<String, Property>> categories = new TreeMap<>();
    private final Map<String, String> categoryComments = new HashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this(file, null);
    }

    public Configuration(File file, String configVersion) {
        this.file = file;
        this.definedConfigVersion = configVersion;
        // Any exception from load() ends construction here; Forge's constructor instead catches
        // it, renames the broken file with an .errored suffix and loads again with an empty
        // configuration.
        load();
    }

    public File getConfigFile() { return file; }

    public String getDefinedConfigVersion() { return definedConfigVersion; }

    public String getLoadedConfigVersion() { return loadedConfigVersion; }

    public void load() {
        categories.clear();
        changed = false;
        // A missing file only sets the changed flag, and nothing is created on disk until save();
        // Forge's load() makes the folder and an empty file at once.
        if (!file.exists()) {
            changed = true;
            return;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("cannot read config " + file, e);
        }
        Deque<String> stack = new ArrayDeque<>();
        Property.Type listType = null;
        String listName = null;
        List<String> listValues = null;
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n).trim();
            if (listName != null) {
                if (line.equals(">")) {
                    categoryMap(String.join(".", stack)).put(listName, new Property(listName, listValues.toArray(new String[0]), listType));
                    listName = null;
                } else {
                    listValues.add(line);
                }
                continue;
            }
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("~CONFIG_VERSION:")) {
                loadedConfigVersion = line.substring("~CONFIG_VERSION:".length()).trim();
            } else if (line.endsWith("{")) {
                stack.addLast(unquote(line.substring(0, line.length() - 1).trim()));
                categoryMap(String.join(".", stack));
            } else if (line.equals("}")) {
                if (stack.isEmpty()) throw syntax(n, "unbalanced '}'");
                stack.removeLast();
            } else if (line.length() > 2 && line.charAt(1) == ':') {
                if (stack.isEmpty()) throw syntax(n, "key outside a category");
                Property.Type type = Property.Type.tryParse(line.charAt(0));
                String rest = line.substring(2);
                int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : indexOfAny(rest, "=< ");
                if (end <= 0) throw syntax(n, "cannot read '" + line + "'");
                String name = unquote(rest.substring(0, end).trim());
                String after = rest.substring(end).trim();
                if (after.startsWith("=")) {
                    categoryMap(String.join(".", stack)).put(name, new Property(name, after.substring(1), type));
                } else if (after.equals("<")) {
                    listName = name;
                    listType = type;
                    listValues = new ArrayList<>();
                } else if (after.replace(" ", "").equals("<>")) {
                    categoryMap(String.join(".", stack)).put(name, new Property(name, new String[0], type));
                } else {
                    throw syntax(n, "cannot read '" + line + "'");
                }
            } else {
                throw syntax(n, "cannot read '" + line + "'");
            }
        }
        if (listName != null) throw syntax(lines.size(), "list " + listName + " not closed");
    }

    private RuntimeException syntax(int line, String what) {
        return new RuntimeException("config " + file + " line " + (line + 1) + ": " + what);
    }

    private Map<String, Property> categoryMap(String category) {
        return categories.computeIfAbsent(category.toLowerCase(Locale.ROOT), k -> new TreeMap<>());
    }

    private static int indexOfAny(String s, String chars) {
        for (int i = 0; i < s.length(); i++) if (chars.indexOf(s.charAt(i)) >= 0) return i;
        return -1;
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static String quote(String s) {
        return s.matches("[A-Za-z0-9._-]+") ? s : "\"" + s + "\"";
    }

    // ---- look-ups (a missing key is created with the default) ----

    private Property get(String category, String key, String[] defaults, boolean list, String comment, Property.Type type) {
        Map<String, Property> cat = categoryMap(category);
        Property prop = cat.get(key);
        if (prop != null && prop.isList() != list) {
            // stored with the other shape: keep the first (or joined) text, in the asked shape
            prop = list ? new Property(key, prop.getStringList(), type) : new Property(key, prop.getString(), type);
            prop.setChanged(true);
            cat.put(key, prop);
        }
        if (prop == null) {
            prop = list ? new Property(key, defaults, type) : new Property(key, defaults[0], type);
            prop.setChanged(true);
            cat.put(key, prop);
        }
        prop.setType(type);
        if (list) prop.setDefaultValues(defaults);
        else prop.setDefaultValue(defaults[0]);
        prop.setComment(comment);
        return prop;
    }

    public Property get(String category, String key, String defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, String defaultValue, String comment) {
        return get(category, key, new String[]{defaultValue}, false, comment, Property.Type.STRING);
    }

    public Property get(String category, String key, String[] defaultValues, String comment) {
        return get(category, key, defaultValues, true, comment, Property.Type.STRING);
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, defaultValue, comment, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public Property get(String category, String key, int defaultValue, String comment, int min, int max) {
        Property prop = get(category, key, new String[]{Integer.toString(defaultValue)}, false, comment, Property.Type.INTEGER);
        return prop.setMinValue(min).setMaxValue(max);
    }

    public Property get(String category, String key, int[] defaultValues, String comment) {
        String[] defaults = Arrays.stream(defaultValues).mapToObj(Integer::toString).toArray(String[]::new);
        return get(category, key, defaults, true, comment, Property.Type.INTEGER);
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category, key, new String[]{Boolean.toString(defaultValue)}, false, comment, Property.Type.BOOLEAN);
    }

    public Property get(String category, String key, double defaultValue, String comment) {
        return get(category, key, new String[]{Double.toString(defaultValue)}, false, comment, Property.Type.DOUBLE);
    }

    /** The stored int clamped into [min, max] (the file keeps what the user wrote); the default when it is no int. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property prop = get(category, name, defaultValue, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]", minValue, maxValue);
        int value = prop.getInt(defaultValue);
        return value < minValue ? minValue : Math.min(value, maxValue);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return get(category, name, defaultValue, comment + " [default: " + defaultValue + "]").getBoolean(defaultValue);
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return get(category, name, defaultValue, comment + " [default: " + defaultValue + "]").getString();
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        Property prop = get(category, name, (double) defaultValue, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        prop.setMinValue((double) minValue).setMaxValue((double) maxValue);
        float value = (float) prop.getDouble(defaultValue);
        return Math.max(minValue, Math.min(value, maxValue));
    }

    public boolean hasCategory(String category) {
        return categories.containsKey(category.toLowerCase(Locale.ROOT));
    }

    public boolean hasKey(String category, String key) {
        Map<String, Property> cat = categories.get(category.toLowerCase(Locale.ROOT));
        return cat != null && cat.containsKey(key);
    }

    public Set<String> getCategoryNames() {
        return Collections.unmodifiableSet(categories.keySet());
    }

    public Configuration setCategoryComment(String category, String comment) {
        categoryMap(category);
        categoryComments.put(category.toLowerCase(Locale.ROOT), comment);
        return this;
    }

    public boolean hasChanged() {
        if (changed) return true;
        for (Map<String, Property> cat : categories.values())
            for (Property p : cat.values()) if (p.hasChanged()) return true;
        return false;
    }

    /** Writes the file (creating its folder) and clears the changed state. */
    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n\n");
        if (definedConfigVersion != null) out.append("~CONFIG_VERSION: ").append(definedConfigVersion).append("\n\n");
        for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet()) {
            String comment = categoryComments.get(cat.getKey());
            if (comment != null && !comment.isEmpty()) {
                for (String c : comment.split("\n")) out.append("# ").append(c).append('\n');
            }
            // dotted names are written flat ("a.b {"); they read back under the same name
            out.append(quote(cat.getKey())).append(" {\n");
            boolean first = true;
            for (Property p : cat.getValue().values()) {
                if (!first) out.append('\n');
                first = false;
                if (!p.getComment().isEmpty())
                    for (String c : p.getComment().split("\n")) out.append(INDENT).append("# ").append(c).append('\n');
                out.append(INDENT).append(p.getType().getID()).append(':').append(quote(p.getName()));
                if (p.isList()) {
                    out.append(" <\n");
                    for (String v : p.getStringList()) out.append(INDENT).append(INDENT).append(v).append('\n');
                    out.append(INDENT).append(" >\n");
                } else {
                    out.append('=').append(p.getString()).append('\n');
                }
                p.resetChangedState();
            }
            out.append("}\n\n");
        }
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) parent.mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("cannot write config " + file, e);
        }
        changed = false;
    }
}
