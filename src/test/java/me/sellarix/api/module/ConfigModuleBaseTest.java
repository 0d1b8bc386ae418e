/*
 * Exercises ConfigModuleBase through a module that holds one setting of each kind, declared as
 * fields. The tests cover a save and reload round trip through JSON, partial configs, rejected
 * configs, visibility driven by another setting, and choosing by index or by name on enum and mode
 * settings.
 */
package me.sellarix.api.module;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.util.List;

import org.junit.jupiter.api.Test;

import me.sellarix.api.config.ConfigException;
import me.sellarix.api.config.setting.BindSetting;
import me.sellarix.api.config.setting.BooleanSetting;
import me.sellarix.api.config.setting.ColorSetting;
import me.sellarix.api.config.setting.EnumSetting;
import me.sellarix.api.config.setting.FloatSetting;
import me.sellarix.api.config.setting.IntSetting;
import me.sellarix.api.config.setting.ModeSetting;
import me.sellarix.api.config.setting.Setting;
import me.sellarix.api.config.setting.StringSetting;

class ConfigModuleBaseTest {

    enum Mode { Fast, Slow, Off }

    static class TestModule extends ConfigModuleBase {
        /**
         * Field initializers run after the super(...) call returns, so these settings are added in
         * the order they are listed.
         */
        final IntSetting count = addSetting("Count", 5, 0, 10, 1);
        final FloatSetting speed = addSetting("Speed", 1.5f, 0f, 5f, 0.5f);
        final BooleanSetting active = addSetting("Active", false);
        final StringSetting prefix = addSetting("Prefix", ".");
        final BindSetting bind = addSetting("Bind", 0);
        final ColorSetting color = addSetting("Color", Color.RED);
        final EnumSetting<Mode> mode = addSetting("Mode", Mode.Fast);
        /**
         * Visibility reads Active each time it is checked, so Extra is hidden until Active is
         * ticked.
         */
        final IntSetting extra = addSetting("Extra", 1, 0, 5, 1, () -> active.getValue().getRawValue());

        TestModule() {
            super("Test", "A module with one setting of each type");
        }
    }

    @Test
    void settingsSaveAndLoadIntoAFreshModule() throws ConfigException {
        TestModule module = new TestModule();
        // getSettings keeps the order in which the settings were added.
        assertEquals(List.of("Count", "Speed", "Active", "Prefix", "Bind", "Color", "Mode", "Extra"),
                module.getSettings().stream().map(Setting::getName).toList());

        float[] colorArray = module.color.getValue().getValue();
        module.count.setValue(7);
        module.speed.setValue(2.5f);
        module.active.toggleValue();
        module.prefix.setValue("a much longer prefix");
        module.bind.setKey(65);
        // 51, 102, 153 and 204 over 255 give 0.2, 0.4, 0.6 and 0.8, the floats expected in the
        // saved colour.
        module.color.setValue(new Color(51, 102, 153, 204));
        module.mode.setCurrent("Slow");
        module.extra.setValue(4);
        assertSame(colorArray, module.color.getValue().getValue());

        JsonObject config = module.toConfig().getAsJsonObject();
        JsonObject color = config.getAsJsonObject("Color");
        assertEquals(List.of(0.2f, 0.4f, 0.6f, 0.8f), List.of(color.get("red").getAsFloat(),
                color.get("green").getAsFloat(), color.get("blue").getAsFloat(), color.get("alpha").getAsFloat()));
        // The colour is compared on its own, as floats, so the exact text of its numbers does not
        // matter.
        JsonObject rest = config.deepCopy();
        rest.remove("Color");
        // The "name" member holds the module's name, Bind is saved as its key code alone, and Mode
        // as the constant's name; Gson compares objects by members, in any order.
        assertEquals(JsonParser.parseString("{\"name\":\"Test\",\"Count\":7,\"Speed\":2.5,\"Active\":true,"
                + "\"Prefix\":\"a much longer prefix\",\"Bind\":65,\"Mode\":\"Slow\",\"Extra\":4}"), rest);

        // A fresh module starts from the declared defaults, so each check below can only pass
        // through what was loaded.
        TestModule loaded = new TestModule();
        loaded.fromConfig(config);
        assertEquals(7, loaded.count.getValue().getRawValue());
        assertEquals(2.5f, loaded.speed.getValue().getRawValue());
        assertTrue(loaded.active.getValue().getRawValue());
        assertEquals("a much longer prefix", loaded.prefix.getValue().getRawValue());
        assertEquals(65, loaded.bind.getKey().getRawValue());
        assertArrayEquals(new float[] {0.2f, 0.4f, 0.6f, 0.8f}, loaded.color.getValue().getValue());
        assertEquals(Mode.Slow, loaded.mode.getValue());
        assertEquals(4, loaded.extra.getValue().getRawValue());
    }

    @Test
    void missingAndUnknownMembersLeaveTheSettingsAsTheyWere() throws ConfigException {
        TestModule module = new TestModule();
        // Other matches no setting and is ignored, and every setting not named keeps its default.
        module.fromConfig(JsonParser.parseString("{\"Count\":3,\"Other\":1}"));
        assertEquals(3, module.count.getValue().getRawValue());
        assertEquals(".", module.prefix.getValue().getRawValue());
        assertEquals(Mode.Fast, module.mode.getValue());
        // Color.RED as floats is 1, 0, 0, 1.
        assertArrayEquals(new float[] {1f, 0f, 0f, 1f}, module.color.getValue().getValue());
    }

    @Test
    void badConfigsAreRejected() {
        TestModule module = new TestModule();
        // A root that is not a JSON object is rejected.
        assertThrows(ConfigException.class, () -> module.fromConfig(new JsonPrimitive(1)));
        // The colour must be an object, so a plain number is rejected.
        assertThrows(ConfigException.class, () -> module.fromConfig(JsonParser.parseString("{\"Color\":5}")));
        // An unknown constant name raises IllegalArgumentException, and Mode keeps Fast.
        assertThrows(IllegalArgumentException.class, () -> module.fromConfig(JsonParser.parseString("{\"Mode\":\"Warp\"}")));
        assertEquals(Mode.Fast, module.mode.getValue());
    }

    @Test
    void visibilityFollowsAnotherSetting() {
        TestModule module = new TestModule();
        assertFalse(module.extra.isVisible());
        module.active.toggleValue();
        assertTrue(module.extra.isVisible());
    }

    @Test
    void selectionsByIndexAndByName() {
        TestModule module = new TestModule();
        // Index 2 in Fast, Slow, Off is Off.
        module.mode.getCurrent().setValue(2);
        assertTrue(module.mode.is(Mode.Off));
        assertArrayEquals(new String[] {"Fast", "Slow", "Off"}, module.mode.getValueStrings());

        // A mode setting built from plain strings starts on its first entry, Left.
        ModeSetting modes = new ModeSetting("Modes", ModeSetting.arrayModes("Left", "Right"));
        assertEquals("Left", modes.getCurModeString());
        modes.setCurMode(1);
        assertTrue(modes.is("Right"));
    }
}
