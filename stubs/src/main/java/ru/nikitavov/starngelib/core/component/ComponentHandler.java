// Stand-in for StrangeLib's ru.nikitavov.starngelib.core.component.ComponentHandler (plain replacement, see README).
package ru.nikitavov.starngelib.core.component;

import java.util.HashMap;
import java.util.Map;

import ru.nikitavov.starngelib.api.common.component.BaseComponent;

/**
 * Component classes by id. The id is the @FieldProvide name of the field holding such a component;
 * when that field is null while NBT is read, a component is built with the class's no-arg ctor.
 */
public final class ComponentHandler {
    private static final Map<String, Class<? extends BaseComponent>> BY_ID = new HashMap<>();

    private ComponentHandler() {
    }

    public static void addComponent(Class<? extends BaseComponent> type, String id) {
        BY_ID.put(id, type);
    }

    public static Class<? extends BaseComponent> getComponentClass(String id) {
        return BY_ID.get(id);
    }

    /** A new component of the class registered for id (no-arg ctor), or null. */
    public static BaseComponent create(String id) {
        Class<? extends BaseComponent> type = BY_ID.get(id);
        if (type == null) return null;
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
