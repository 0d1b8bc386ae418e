/*
 * Text option that keeps its current text in a StringWrapper and its starting text in
 * defaultValue. It also holds a separate isListening flag in a BooleanWrapper that begins false.
 */
package me.sellarix.api.config.setting;

import java.util.function.BooleanSupplier;

import me.sellarix.api.imgui.type.BooleanWrapper;
import me.sellarix.api.imgui.type.StringWrapper;

public class StringSetting extends Setting {

    private final String defaultValue;
    private StringWrapper value;
    /**
     * This class only stores and exposes the flag; none of its own code reads it.
     */
    private BooleanWrapper isListening;

    public StringSetting(String name, String text) {
        super(name, () -> true);
        this.value = new StringWrapper(text);
        this.isListening = new BooleanWrapper(false);
        // defaultValue keeps the text passed to the constructor, while later setValue calls change
        // only the wrapper.
        this.defaultValue = text;
    }

    public StringSetting(String name, String text, BooleanSupplier visibilityIn) {
        super(name, visibilityIn);
        this.value = new StringWrapper(text);
        this.isListening = new BooleanWrapper(false);
        this.defaultValue = text;
    }

    public StringWrapper getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value.setValue(value);
    }

    public BooleanWrapper getIsListening() {
        return isListening;
    }

    public void setIsListening(boolean isListening) {
        this.isListening.setValue(isListening);
    }
}
