/*
 * Cancellation flag for events; cancel() is shorthand for setting it to true.
 */
package me.sellarix.api.event.eventbus;

public interface ICancellable {
    default void cancel() {
        setCancelled(true);
    }

    boolean isCancelled();

    void setCancelled(boolean cancelled);
}
