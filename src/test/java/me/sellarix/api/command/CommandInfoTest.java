/*
 * Checks that a CommandInfo annotation on a class can be read through reflection at run time, with
 * its name, description and syntax unchanged.
 */
package me.sellarix.api.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CommandInfoTest {

    @CommandInfo(name = "bind", description = "Binds a module to a key", syntax = "bind <module> <key>")
    static class BindCommand {
    }

    @Test
    void commandInfoIsReadByReflection() {
        // The result is null unless the annotation is kept at run time, and the asserts would then
        // fail.
        CommandInfo info = BindCommand.class.getAnnotation(CommandInfo.class);
        assertEquals("bind", info.name());
        assertEquals("Binds a module to a key", info.description());
        assertEquals("bind <module> <key>", info.syntax());
    }
}
