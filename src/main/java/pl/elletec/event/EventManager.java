/*
 * Routes fired events to annotated methods found by reflection. register() scans an object's
 * public methods for @EventTarget with one Event-typed parameter and files each under that exact
 * parameter class. call() looks up the list for the event's runtime class and invokes each
 * listener in stored order. unregister() removes every entry for an object. The concurrent map and
 * copy-on-write lists let call() iterate while other threads register or unregister.
 */
package pl.elletec.event;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers events to the @EventTarget methods of registered objects, lowest priority value first.
 */
public class EventManager {

    /**
     * Keyed by the declared parameter class, and call() does no superclass lookup, so a listener
     * declared for a parent event class is never handed a subclass instance.
     */
    private static final Map<Class<? extends Event>, List<Listener>> LISTENERS = new ConcurrentHashMap<>();

    public static void register(Object object) {
        // getMethods sees public methods only, inherited ones included, so a non-public
        // @EventTarget method is never registered.
        for (Method method : object.getClass().getMethods()) {
            EventTarget target = method.getAnnotation(EventTarget.class);
            if (target == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                continue;
            }
            method.setAccessible(true);
            @SuppressWarnings("unchecked")
            Class<? extends Event> type = (Class<? extends Event>) method.getParameterTypes()[0];
            List<Listener> listeners = LISTENERS.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>());
            // The lock makes the duplicate check, the add and the sort one step, so two concurrent
            // registrations of the same object cannot both add it.
            synchronized (listeners) {
                // Registering the same object twice adds nothing; sameness is by identity, not
                // equals.
                if (listeners.stream().noneMatch(l -> l.object == object && l.method.equals(method))) {
                    listeners.add(new Listener(object, method, target.value()));
                    // The sort is stable, so equal priorities keep registration order; for
                    // example, registering A(2), B(0) and C(0) runs them as B, C, A.
                    listeners.sort(Comparator.comparingInt(l -> l.priority));
                }
            }
        }
    }

    public static void unregister(Object object) {
        for (List<Listener> listeners : LISTENERS.values()) {
            listeners.removeIf(l -> l.object == object);
        }
    }

    public static <T extends Event> T call(T event) {
        // An event type with no listeners is returned untouched.
        List<Listener> listeners = LISTENERS.get(event.getClass());
        if (listeners != null) {
            for (Listener listener : listeners) {
                try {
                    listener.method.invoke(listener.object, event);
                } catch (ReflectiveOperationException e) {
                    // A listener that throws arrives here wrapped as InvocationTargetException; it
                    // is logged and the remaining listeners still run.
                    e.printStackTrace();
                }
            }
        }
        // Returning the same instance lets the caller read back fields that listeners changed.
        return event;
    }

    private static final class Listener {
        private final Object object;
        private final Method method;
        /**
         * Copied from the annotation's value; lower numbers run earlier.
         */
        private final byte priority;

        private Listener(Object object, Method method, byte priority) {
            this.object = object;
            this.method = method;
            this.priority = priority;
        }
    }
}
