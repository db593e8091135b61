// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.entries.Entry (plain replacement, see README).
package com.rwtema.extrautils2.backend.entries;

import java.util.Locale;

/** A named thing XU2 builds in preInitLoad and registers in preInitRegister, as "extrautils2:<name lower-cased>". */
public abstract class Entry<T> {
    public static final String DOMAIN = "extrautils2";
    public final String name;
    public T value;

    protected Entry(String name) {
        this.name = name;
    }

    protected abstract T initValue();

    public void preInitLoad() {
        if (value == null) value = initValue();
    }

    public abstract void preInitRegister();

    public String registryPath() {
        return name.toLowerCase(Locale.ROOT);
    }
}
