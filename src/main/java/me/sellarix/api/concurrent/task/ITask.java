/*
 * Functional interface for one unit of work that takes no arguments and returns nothing.
 */
package me.sellarix.api.concurrent.task;

@FunctionalInterface
public interface ITask {
    void execute();
}
