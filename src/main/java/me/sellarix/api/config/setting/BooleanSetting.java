/*
 * Boolean option whose live value sits in a BooleanWrapper, so an ImGui checkbox can edit the same
 * ImBoolean that code reads. The default is kept in its own field, and setValue or toggleValue
 * never change it.
 */
package me.sellarix.api.config.setting;

import java.util.function.BooleanSupplier;

import me.sellarix.api.imgui.type.BooleanWrapper;

public class BooleanSetting extends Setting {

    public final boolean defaultValue;
    private BooleanWrapper value;

    public BooleanSetting(String name, boolean defaultValue) {
        // With no supplier given, the setting is always visible.
        super(name, () -> true);
        this.defaultValue = defaultValue;
        this.value = new BooleanWrapper(defaultValue);
    }

    public BooleanSetting(String name, boolean defaultValue, BooleanSupplier visibilityIn) {
        super(name, visibilityIn);
        this.defaultValue = defaultValue;
        this.value = new BooleanWrapper(defaultValue);
    }

    public final BooleanWrapper getValue() {
        return value;
    }

    public final void setValue(boolean value) {
        this.value.setValue(value);
    }

    public final void toggleValue() {
        // Reads the current ImBoolean state and writes back its negation, so true becomes false.
        setValue(!value.getValue().get());
    }
}
