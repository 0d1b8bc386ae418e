package me.sellarix.api.concurrent;

import me.sellarix.api.concurrent.task.ITask;

/**
 * Static helper for timing tasks; holds no state of its own.
 */
public class ConcurrentManager {

    // Runs the task on the calling thread and returns the elapsed time in milliseconds.
    public static long runBlocking(ITask task) {
        long startTime = System.nanoTime();
        task.execute();
        return (System.nanoTime() - startTime) / 1_000_000;
    }
}
