/*
 * Color option that keeps its value in a ColorWrapper created from a java.awt.Color.
 */
package me.sellarix.api.config.setting;

import java.awt.Color;
import java.util.function.BooleanSupplier;

import me.sellarix.api.imgui.type.ColorWrapper;

public class ColorSetting extends Setting {

    private ColorWrapper value;

    public ColorSetting(String name, Color defaultValue) {
        super(name, () -> true);
        this.value = ColorWrapper.createFromColor(defaultValue);
    }

    public ColorSetting(String name, Color defaultValue, BooleanSupplier visibilityIn) {
        super(name, visibilityIn);
        this.value = ColorWrapper.createFromColor(defaultValue);
    }

    public ColorWrapper getValue() {
        return value;
    }

    public final void setValue(Color value) {
        // Converts the Color into a temporary wrapper and copies its value into the existing
        // wrapper, so the object returned by getValue stays the same instance.
        this.value.setValue(ColorWrapper.createFromColor(value).getValue());
    }
}
