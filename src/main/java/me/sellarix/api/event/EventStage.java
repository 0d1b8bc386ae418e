/*
 * Marks an event as belonging to the Pre or Post phase.
 */
package me.sellarix.api.event;

public enum EventStage {
    Pre,
    Post;
}
