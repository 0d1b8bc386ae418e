/*
 * Float option that holds its current value in a FloatWrapper, alongside a minimum, a maximum and
 * an increment. The bounds and the step are only stored, and each has its own setter. setValue
 * writes the given number straight into the wrapper without comparing it to them.
 */
package me.sellarix.api.config.setting;

import java.util.function.BooleanSupplier;

import me.sellarix.api.imgui.type.FloatWrapper;

public class FloatSetting extends Setting {

    private float minValue;
    private float maxValue;
    private float increment;
    private FloatWrapper value;

    /**
     * Parameters run value, min, max, increment; for example (name, 1.5f, 0f, 5f, 0.5f) starts the
     * setting at 1.5.
     */
    public FloatSetting(String name, float value, float minValue, float maxValue, float increment) {
        // The supplier returns true, so this form is always visible.
        super(name, () -> true);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.increment = increment;
        this.value = new FloatWrapper(value);
    }

    public FloatSetting(String name, float value, float minValue, float maxValue, float increment, BooleanSupplier visibilityIn) {
        super(name, visibilityIn);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.increment = increment;
        this.value = new FloatWrapper(value);
    }

    /**
     * Returns the wrapper itself, so edits made through its ImFloat are seen by later reads.
     */
    public FloatWrapper getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value.setValue(value);
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getIncrement() {
        return increment;
    }

    public void setIncrement(float increment) {
        this.increment = increment;
    }
}
