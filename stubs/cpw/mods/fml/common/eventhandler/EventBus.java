// Stand-in for the host (Minecraft 1.7.10 / Forge), not part of the mod.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public final List<Object> listeners = new ArrayList<Object>();
    private final List<Listener> methods = new ArrayList<Listener>();

    public void register(Object target) {
        if (listeners.contains(target)) return;
        listeners.add(target);
        for (Method m : target.getClass().getMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            // Methods with the wrong parameters are silently skipped here, whereas FML throws
            // IllegalArgumentException for a @SubscribeEvent method that does not take exactly one
            // Event.
            if (s != null && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                methods.add(new Listener(target, m, s));
            }
        }
    }

    public boolean post(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener l : new ArrayList<Listener>(methods)) {
                if (l.sub.priority() == priority && l.method.getParameterTypes()[0].isInstance(event)
                        && (!event.isCanceled() || l.sub.receiveCanceled())) {
                    try {
                        l.method.invoke(l.target, event);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof Error) throw (Error) cause;
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return event.isCanceled();
    }

    private static final class Listener {
        final Object target;
        final Method method;
        final SubscribeEvent sub;

        Listener(Object target, Method method, SubscribeEvent sub) {
            this.target = target;
            this.method = method;
            this.sub = sub;
            method.setAccessible(true);
        }
    }
}
