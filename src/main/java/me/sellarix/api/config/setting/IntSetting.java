/*
 * Integer option that holds its current value in an IntWrapper, alongside a minimum, a maximum and
 * an increment. The bounds and the step are only stored, and each has a setter. setValue writes
 * the given number straight into the wrapper.
 */
package me.sellarix.api.config.setting;

import java.util.function.BooleanSupplier;

import me.sellarix.api.imgui.type.IntWrapper;

public class IntSetting extends Setting {

    private int minValue;
    private int maxValue;
    private int increment;
    private IntWrapper value;

    /**
     * Parameters run value, min, max, increment; for example (name, 3, 1, 10, 1) starts the
     * setting at 3.
     */
    public IntSetting(String name, int value, int minValue, int maxValue, int increment) {
        super(name, () -> true);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.increment = increment;
        this.value = new IntWrapper(value);
    }

    public IntSetting(String name, int value, int minValue, int maxValue, int increment, BooleanSupplier visibilityIn) {
        super(name, visibilityIn);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.increment = increment;
        this.value = new IntWrapper(value);
    }

    /**
     * Returns the shared wrapper, so changes made through its ImInt show up in later reads.
     */
    public IntWrapper getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value.setValue(value);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getIncrement() {
        return increment;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }
}
