// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Property (plain replacement, see README).
package net.minecraftforge.common.config;

import java.util.Arrays;

/** One config value (or list of values) kept as text, with its type, default, range and comment. */
public class Property {
    public enum Type {
        /**
         * Only four types here; Forge's enum also defines COLOR and MOD_ID.
         */
        STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

        final char id;

        Type(char id) {
            this.id = id;
        }

        public char getID() {
            return id;
        }

        public static Type tryParse(char id) {
            for (Type t : values()) if (t.id == id) return t;
            return STRING;
        }
    }

    private final String name;
    private Type type;
    private final boolean isList;
    private String value;
    private String[] values;
    private String defaultValue;
    private String[] defaultValues;
    private String comment = "";
    private String minValue;
    private String maxValue;
    private boolean changed;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.type = type;
        this.isList = false;
        this.value = value;
        this.defaultValue = value;
    }

    public Property(String name, String[] values, Type type) {
        this.name = name;
        this.type = type;
        this.isList = true;
        this.values = values.clone();
        this.defaultValues = values.clone();
    }

    public String getName() { return name; }

    public Type getType() { return type; }

    void setType(Type type) { this.type = type; }

    public boolean isList() { return isList; }

    public String getComment() { return comment; }

    public Property setComment(String comment) {
        this.comment = comment == null ? "" : comment;
        return this;
    }

    public Property setDefaultValue(String value) {
        defaultValue = value;
        return this;
    }

    public Property setDefaultValues(String[] values) {
        defaultValues = values.clone();
        return this;
    }

    public String getDefault() { return defaultValue; }

    public String[] getDefaults() { return defaultValues == null ? new String[0] : defaultValues.clone(); }

    public Property setMinValue(int min) { minValue = Integer.toString(min); return this; }

    public Property setMaxValue(int max) { maxValue = Integer.toString(max); return this; }

    public Property setMinValue(double min) { minValue = Double.toString(min); return this; }

    public Property setMaxValue(double max) { maxValue = Double.toString(max); return this; }

    public String getMinValue() { return minValue; }

    public String getMaxValue() { return maxValue; }

    public String getString() { return isList ? String.join(",", values) : value; }

    public String[] getStringList() { return isList ? values.clone() : new String[]{value}; }

    public boolean isIntValue() {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /** The value as int, or the default value when the text is no int. */
    public int getInt() {
        return getInt(parseIntOr(defaultValue, 0));
    }

    public int getInt(int fallback) {
        return parseIntOr(value, fallback);
    }

    public boolean isBooleanValue() {
        return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
    }

    public boolean getBoolean() {
        return getBoolean(Boolean.parseBoolean(defaultValue));
    }

    public boolean getBoolean(boolean fallback) {
        return isBooleanValue() ? Boolean.parseBoolean(value.toLowerCase()) : fallback;
    }

    public double getDouble() {
        return getDouble(defaultValue == null ? 0 : parseDoubleOr(defaultValue, 0));
    }

    public double getDouble(double fallback) {
        return parseDoubleOr(value, fallback);
    }

    /** The list entries that are ints (others are skipped, as Forge does). */
    public int[] getIntList() {
        return Arrays.stream(getStringList()).filter(s -> s != null && parseIntOr(s, null) != null).mapToInt(Integer::parseInt).toArray();
    }

    /**
     * Returns the property for chaining; in Forge the set methods return nothing, and setValue is
     * the chaining form.
     */
    public Property set(String v) {
        if (isList) return set(new String[]{v});
        if (!v.equals(value)) changed = true;
        value = v;
        return this;
    }

    public Property set(String[] v) {
        if (!isList) return set(v.length == 0 ? "" : v[0]);
        if (!Arrays.equals(values, v)) changed = true;
        values = v.clone();
        return this;
    }

    public Property set(int v) { return set(Integer.toString(v)); }

    public Property set(boolean v) { return set(Boolean.toString(v)); }

    public Property set(double v) { return set(Double.toString(v)); }

    public Property set(int[] v) {
        return set(Arrays.stream(v).mapToObj(Integer::toString).toArray(String[]::new));
    }

    public boolean hasChanged() { return changed; }

    void setChanged(boolean changed) { this.changed = changed; }

    public void resetChangedState() { changed = false; }

    private static Integer parseIntOr(String s, Integer fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    private static double parseDoubleOr(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    @Override
    public String toString() { return getString(); }
}
