package me.sellarix.api.event.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps, for each event class, its listeners sorted by priority, highest first; listeners of
 * equal priority run in the order they were subscribed. The lists are copied on write, so a
 * handler may subscribe or unsubscribe while an event is being posted.
 */
public class EventBus implements IEventBus {

    private final Map<Class<?>, List<IListener>> listenerMap = new HashMap<>();
    // What subscribe(Object) or subscribe(Class) added, so the matching unsubscribe can remove it.
    private final Map<Object, List<IListener>> listenerCache = new HashMap<>();
    /**
     * Must be registered before subscribe(Object) or subscribe(Class), since every LambdaListener
     * is built through it.
     */
    private LambdaListener.Factory factory;

    @Override
    public void registerLambdaFactory(LambdaListener.Factory factory) {
        this.factory = factory;
    }

    @Override
    public <T> T post(T event) {
        // Keyed by the event's exact runtime class: listeners of a superclass or interface of the
        // event are not called.
        List<IListener> listeners = listenerMap.get(event.getClass());
        if (listeners != null) {
            for (IListener listener : listeners) {
                listener.call(event);
            }
        }
        return event;
    }

    @Override
    public <T extends ICancellable> T post(T event) {
        List<IListener> listeners = listenerMap.get(event.getClass());
        if (listeners != null) {
            for (IListener listener : listeners) {
                // Checked before each listener, so one that cancels stops all listeners after it,
                // and an event posted already cancelled reaches none.
                if (event.isCancelled()) break;
                listener.call(event);
            }
        }
        return event;
    }

    @Override
    public void subscribe(Object object) {
        subscribe(object, object.getClass(), false);
    }

    @Override
    public void subscribe(Class<?> klass) {
        subscribe(klass, klass, true);
    }

    @Override
    public void subscribe(IListener listener) {
        List<IListener> listeners = listenerMap.computeIfAbsent(listener.getTarget(), k -> new CopyOnWriteArrayList<>());
        int i = 0;
        while (i < listeners.size() && listeners.get(i).getPriority() >= listener.getPriority()) i++;
        listeners.add(i, listener);
    }

    @Override
    public void unsubscribe(Object object) {
        // Removed from the cache, so unsubscribing the same key again does nothing.
        List<IListener> listeners = listenerCache.remove(object);
        if (listeners != null) listeners.forEach(this::unsubscribe);
    }

    @Override
    public void unsubscribe(Class<?> klass) {
        // Classes are cached under the Class object itself; the cast picks unsubscribe(Object).
        unsubscribe((Object) klass);
    }

    @Override
    public void unsubscribe(IListener listener) {
        List<IListener> listeners = listenerMap.get(listener.getTarget());
        if (listeners != null) listeners.remove(listener);
    }

    // Registers the class's own @EventHandler methods: the static ones for a class, the instance
    // ones for an object.
    private void subscribe(Object key, Class<?> klass, boolean isStatic) {
        List<IListener> listeners = new ArrayList<>();
        // Only the class's own methods, private ones included; inherited handlers are not found.
        for (Method method : klass.getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && Modifier.isStatic(method.getModifiers()) == isStatic) {
                listeners.add(new LambdaListener(factory, klass, key, method));
            }
        }
        listeners.forEach(this::subscribe);
        listenerCache.put(key, listeners);
    }
}
