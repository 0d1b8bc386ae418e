package me.sellarix.api.imgui.type;

import java.awt.Color;

/**
 * Keeps one float array of red, green, blue and alpha from 0 to 1, which ImGui's colour edit
 * writes into; setValue copies into it rather than replacing it.
 */
public class ColorWrapper {
    private final float[] value;

    public ColorWrapper(float[] value) {
        this.value = value;
    }

    public static ColorWrapper createFromColor(Color color) {
        // getRGBComponents(null) returns a fresh array of four values from 0 to 1; Color(51, 102,
        // 153, 204) gives {0.2, 0.4, 0.6, 0.8}.
        return new ColorWrapper(color.getRGBComponents(null));
    }

    public float[] getValue() {
        return value;
    }

    public void setValue(float[] value) {
        // Copies this.value.length elements, so the argument needs at least that many; extra ones
        // are ignored.
        System.arraycopy(value, 0, this.value, 0, this.value.length);
    }
}
