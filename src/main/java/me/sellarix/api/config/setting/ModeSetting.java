/*
 * Option that picks one string from an array and stores the choice as an index in an IntWrapper.
 * The index starts at 0, the first mode. getCurModeString and is() look up the name by that index.
 */
package me.sellarix.api.config.setting;

import java.util.function.BooleanSupplier;

import me.sellarix.api.imgui.type.IntWrapper;

public class ModeSetting extends Setting {

    private IntWrapper curMode;
    private String[] modes;

    public ModeSetting(String name, String[] modes) {
        super(name, () -> true);
        this.modes = modes;
        this.curMode = new IntWrapper(0);
    }

    public ModeSetting(String name, String[] modes, BooleanSupplier visibilityIn) {
        super(name, visibilityIn);
        this.modes = modes;
        this.curMode = new IntWrapper(0);
    }

    /**
     * Copies the varargs into a new array of the same length; for example arrayModes("A", "B")
     * yields a fresh two-element array.
     */
    public static String[] arrayModes(String... mode) {
        String[] newArray = new String[mode.length];
        System.arraycopy(mode, 0, newArray, 0, mode.length);
        return newArray;
    }

    public IntWrapper getCurMode() {
        return curMode;
    }

    public void setCurMode(int value) {
        curMode.setValue(value);
    }

    public String getCurModeString() {
        // The index is used as given, so a value outside 0 to modes.length - 1 makes the access
        // throw ArrayIndexOutOfBoundsException.
        return modes[curMode.getValue().get()];
    }

    public boolean is(String mode) {
        // The comparison uses exact, case-sensitive equality.
        return getCurModeString().equals(mode);
    }

    public String[] getModes() {
        return modes;
    }

    /**
     * curMode is left as it is, so the same index now names an entry of the new array.
     */
    public void setModes(String[] modes) {
        this.modes = modes;
    }
}
