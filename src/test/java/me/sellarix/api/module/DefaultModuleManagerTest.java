/*
 * Checks that the manager keeps modules in the order they were added and finds a module only by
 * its exact, case-sensitive name. A removed module disappears from both the list and the lookup.
 */
package me.sellarix.api.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

class DefaultModuleManagerTest {

    @Test
    void addsFindsAndRemovesModulesByExactName() {
        DefaultModuleManager manager = new DefaultModuleManager();
        ConfigModuleBase speed = new ConfigModuleBase("Speed", "");
        ConfigModuleBase flight = new ConfigModuleBase("Flight", "");
        manager.addModule(speed);
        manager.addModule(flight);

        assertEquals(List.of(speed, flight), manager.getModules());
        assertSame(flight, manager.getModuleByName("Flight"));
        // Only the case differs here, and the lookup returns null.
        assertNull(manager.getModuleByName("flight"));

        // Removal drops the module from the list and also makes its name unfindable.
        manager.removeModule(flight);
        assertEquals(List.of(speed), manager.getModules());
        assertNull(manager.getModuleByName("Flight"));
    }
}
