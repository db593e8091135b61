// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.eventhandler.EventBus (plain replacement, see README).
package net.minecraftforge.fml.common.eventhandler;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

import java.lang.reflect.*;
import java.util.*;

/**
 * register(Class) subscribes the class's static @SubscribeEvent methods, register(Object) the
 * instance's non-static ones (declared on its class or a superclass). A method takes one Event
 * parameter; for a GenericEvent the type argument of the parameter must equal the event's type.
 * The mod active at registration is made active again while its listeners run.
 */
public class EventBus {
    private static final class Listener {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final Type genericArg; // null = any
        final EventPriority priority;
        final boolean receiveCanceled;
        final ModContainer owner;

        Listener(Object target, Method method, EventPriority priority, boolean receiveCanceled, ModContainer owner) {
            this.target = target;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            Type p = method.getGenericParameterTypes()[0];
            Type arg = null;
            if (p instanceof ParameterizedType) {
                Type a = ((ParameterizedType) p).getActualTypeArguments()[0];
                if (a instanceof ParameterizedType) a = ((ParameterizedType) a).getRawType();
                if (a instanceof Class) arg = a;
            }
            this.genericArg = arg;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.owner = owner;
        }

        boolean accepts(Event event) {
            if (!eventType.isInstance(event)) return false;
            if (genericArg != null && event instanceof GenericEvent) return genericArg.equals(((GenericEvent<?>) event).getGenericType());
            return true;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    public void register(Object target) {
        if (!registered.add(target)) return;
        boolean statics = target instanceof Class;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        ModContainer owner = Loader.instance().activeModContainer();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            // Declared methods of any access, private ones included, are picked up here and made
            // accessible; Forge's bus looks only at the public methods that getMethods() returns.
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
                if (!seen.add(m.getName() + Arrays.toString(m.getParameterTypes()))) continue; // overridden
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event argument");
                m.setAccessible(true);
                listeners.add(new Listener(statics ? null : target, m, sub.priority(), sub.receiveCanceled(), owner));
            }
            if (statics) break; // static methods of the named class only
        }
    }

    public void unregister(Object target) {
        if (!registered.remove(target)) return;
        listeners.removeIf(l -> target instanceof Class ? l.target == null && l.method.getDeclaringClass() == target : l.target == target);
    }

    /** Runs the listeners, HIGHEST priority first, in registration order within a priority. Returns whether the event ended canceled. */
    public boolean post(Event event) {
        List<Listener> snapshot = new ArrayList<>(listeners);
        Loader loader = Loader.instance();
        for (EventPriority priority : EventPriority.values()) {
            for (Listener l : snapshot) {
                if (l.priority != priority || !l.accepts(event)) continue;
                if (event.isCanceled() && !l.receiveCanceled) continue;
                ModContainer before = loader.activeModContainer();
                if (l.owner != null) loader.setActiveModContainer(l.owner);
                try {
                    l.method.invoke(l.target, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } finally {
                    loader.setActiveModContainer(before);
                }
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
