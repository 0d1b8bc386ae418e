/*
 * Holds an ImBoolean so that ImGui widgets and code share one mutable flag; getRawValue reads it
 * as a plain boolean.
 */
package me.sellarix.api.imgui.type;

import imgui.type.ImBoolean;

public class BooleanWrapper {
    private ImBoolean value;

    public BooleanWrapper(boolean value) {
        this.value = new ImBoolean(value);
    }

    public ImBoolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value.set(value);
    }

    public boolean getRawValue() {
        return this.value.get();
    }
}
