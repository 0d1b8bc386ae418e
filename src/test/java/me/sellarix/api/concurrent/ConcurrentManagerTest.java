/*
 * Checks that runBlocking runs its task on the caller's own thread and returns the time the task
 * took, in milliseconds.
 */
package me.sellarix.api.concurrent;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class ConcurrentManagerTest {

    @Test
    void runBlockingRunsOnTheCallingThreadAndReturnsMilliseconds() {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        long elapsed = ConcurrentManager.runBlocking(() -> {
            ranOn.set(Thread.currentThread());
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        assertSame(Thread.currentThread(), ranOn.get());
        // The 50 ms sleep sets the lower bound, and the 5000 ms cap catches a result in the wrong
        // unit, such as nanoseconds, where 50 ms would read 50,000,000.
        assertTrue(elapsed >= 50 && elapsed < 5000, "elapsed " + elapsed);
    }
}
