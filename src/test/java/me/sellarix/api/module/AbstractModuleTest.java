/*
 * Records the order in which AbstractModule calls its hooks. The tests show that toggle runs the
 * pre-hook, then onToggle, then the main hook, whether it is enabling or disabling. They also show
 * that enable or disable on a module already in that state adds no calls. A false onPreEnable
 * stops the later hooks while the module still reports on.
 */
package me.sellarix.api.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AbstractModuleTest {

    static class RecordingModule extends AbstractModule {
        final List<String> calls = new ArrayList<>();
        boolean allowEnable = true;

        RecordingModule() {
            super("Recorder", "Records its hooks");
        }

        @Override
        public boolean onPreEnable() {
            calls.add("preEnable");
            return allowEnable;
        }

        @Override
        public void onEnable() {
            calls.add("enable");
        }

        @Override
        public boolean onPreDisable() {
            calls.add("preDisable");
            return true;
        }

        @Override
        public void onDisable() {
            calls.add("disable");
        }

        @Override
        public void onToggle() {
            calls.add("toggle");
        }
    }

    @Test
    void toggleRunsTheHooksInOrder() {
        RecordingModule module = new RecordingModule();
        module.toggle();
        assertTrue(module.isOn());
        // The module is already on, so no hook runs, as the expected list shows.
        module.enable();
        module.toggle();
        assertTrue(module.isOff());
        module.disable();
        assertEquals(List.of("preEnable", "toggle", "enable", "preDisable", "toggle", "disable"), module.calls);
    }

    @Test
    void onPreEnableReturningFalseSkipsTheOtherHooksButLeavesTheModuleOn() {
        RecordingModule module = new RecordingModule();
        module.allowEnable = false;
        module.enable();
        // The false result only skips the remaining hooks; the module still switches on.
        assertTrue(module.isOn());
        assertEquals(List.of("preEnable"), module.calls);
    }
}
