/*
 * One registered handler that is called with an event and reports its target type, priority and
 * whether it is static.
 */
package me.sellarix.api.event.eventbus;

public interface IListener {
    void call(Object event);

    Class<?> getTarget();

    int getPriority();

    boolean isStatic();
}
