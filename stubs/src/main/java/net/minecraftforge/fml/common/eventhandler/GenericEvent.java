// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.eventhandler.GenericEvent (plain replacement, see README).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

/** An event with a type argument; the bus delivers it only to listeners whose parameter names that type. */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
