package me.sellarix.api.imgui.type;

import imgui.type.ImFloat;

/**
 * Holds an ImFloat that ImGui widgets can edit in place; getRawValue returns it as a plain float.
 */
public class FloatWrapper {
    private ImFloat value;

    public FloatWrapper(float value) {
        this.value = new ImFloat(value);
    }

    public ImFloat getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value.set(value);
    }

    public float getRawValue() {
        return this.value.get();
    }
}
