// Stand-in for StrangeLib's ru.nikitavov.starngelib.util.reflection.TypeProvider (plain replacement, see README).
package ru.nikitavov.starngelib.util.reflection;

/** ALL = saved and synced; SAVE = NBT save only; SYNCING = sync (update) tag only. */
public enum TypeProvider {
    ALL, SYNCING, SAVE;

    public boolean includes(boolean syncing) {
        return this == ALL || (syncing ? this == SYNCING : this == SAVE);
    }
}
