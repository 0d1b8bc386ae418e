package me.sellarix.api.imgui.type;

import imgui.type.ImInt;

/**
 * Holds an ImInt that ImGui widgets can edit in place; getRawValue returns it as a plain int.
 */
public class IntWrapper {
    private ImInt value;

    public IntWrapper(int value) {
        this.value = new ImInt(value);
    }

    public ImInt getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value.set(value);
    }

    public int getRawValue() {
        return this.value.get();
    }
}
