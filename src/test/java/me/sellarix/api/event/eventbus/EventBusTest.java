/*
 * Drives an EventBus with a Listener class that has instance and static handlers at several
 * priorities, and records every call in a shared list. The tests cover priority order,
 * unsubscribing an object, registering static handlers through the class, a cancelled event
 * stopping later handlers, and a hand-made listener mixed with reflected ones.
 */
package me.sellarix.api.event.eventbus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EventBusTest {

    /**
     * Static so that the static handler can record into it too; it outlives each test instance, so
     * setUp clears it.
     */
    static final List<String> calls = new ArrayList<>();

    static class TickEvent {
    }

    static class KeyEvent implements ICancellable {
        private boolean cancelled;

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }
    }

    static class Listener {
        @EventHandler
        public void onTick(TickEvent event) {
            calls.add("tick");
        }

        @EventHandler(priority = 10)
        private void onTickFirst(TickEvent event) {
            calls.add("tick first");
        }

        @EventHandler(priority = -5)
        public void onKeyLast(KeyEvent event) {
            calls.add("key last");
        }

        @EventHandler(priority = 5)
        public static void onKeyStatic(KeyEvent event) {
            calls.add("key static");
            // At priority 5 it runs before the -5 handler, so cancelling here keeps that handler
            // from being called.
            event.cancel();
        }
    }

    private final EventBus bus = new EventBus();

    @BeforeEach
    void setUp() {
        calls.clear();
        // LambdaListener asks this factory for a lookup on each listener class, so it must be
        // registered before anything subscribes.
        bus.registerLambdaFactory(klass -> MethodHandles.privateLookupIn(klass, MethodHandles.lookup()));
    }

    @Test
    void subscribedHandlersRunInPriorityOrderUntilUnsubscribed() {
        Listener listener = new Listener();
        bus.subscribe(listener);
        TickEvent event = new TickEvent();
        assertSame(event, bus.post(event));
        // Priority 10 runs ahead of the handler that gives no priority.
        assertEquals(List.of("tick first", "tick"), calls);

        bus.unsubscribe(listener);
        bus.post(new TickEvent());
        // The count stays at 2 because unsubscribing the object removed both tick handlers.
        assertEquals(2, calls.size());
    }

    @Test
    void staticHandlersComeThroughTheClassAndACancelledEventStopsTheRest() {
        bus.subscribe(new Listener());
        bus.post(new KeyEvent());
        // Subscribing an instance registers only its non-static handlers, so onKeyStatic is not
        // called yet.
        assertEquals(List.of("key last"), calls);

        bus.subscribe(Listener.class);
        KeyEvent event = bus.post(new KeyEvent());
        assertTrue(event.isCancelled());
        // The static handler at 5 runs first and cancels the event; the bus checks the flag before
        // each listener, so "key last" is not added again.
        assertEquals(List.of("key last", "key static"), calls);

        bus.unsubscribe(Listener.class);
        bus.post(new KeyEvent());
        // Unsubscribing the class removes only what subscribing the class added, so the instance
        // handler still runs.
        assertEquals(List.of("key last", "key static", "key last"), calls);
    }

    @Test
    void aSingleListenerIsSubscribedAndUnsubscribed() {
        IListener listener = new IListener() {
            public void call(Object event) {
                calls.add("single");
            }

            public Class<?> getTarget() {
                return TickEvent.class;
            }

            public int getPriority() {
                return 20;
            }

            public boolean isStatic() {
                return false;
            }
        };
        bus.subscribe(listener);
        bus.subscribe(new Listener());
        bus.post(new TickEvent());
        bus.unsubscribe(listener);
        bus.post(new KeyEvent());
        // The hand-made listener at priority 20 runs before both reflected tick handlers; once it
        // is removed, the key event reaches only "key last".
        assertEquals(List.of("single", "tick first", "tick", "key last"), calls);
    }
}
