package me.sellarix.api.imgui.type;

import imgui.type.ImString;

/**
 * Keeps a single ImString; setValue replaces its text without replacing the object.
 */
public class StringWrapper {
    private ImString value;

    public StringWrapper(String value) {
        this.value = new ImString(value);
        // Lets setValue and ImGui's text field grow the buffer past the first text's length.
        this.value.inputData.isResizable = true;
    }

    public ImString getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value.set(value);
    }

    public String getRawValue() {
        return value.get();
    }
}
