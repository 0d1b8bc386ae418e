package me.sellarix.api.config.setting;

import java.util.function.BooleanSupplier;

import me.sellarix.api.imgui.type.BooleanWrapper;
import me.sellarix.api.imgui.type.IntWrapper;

/**
 * Key bind: a key code plus a listening flag, starting false, that the UI sets while it waits
 * for a key. Both live in wrappers the ImGui layer edits in place.
 */
public class BindSetting extends Setting {

    private IntWrapper key;
    private BooleanWrapper listening;

    public BindSetting(String name, int key) {
        // Always visible.
        super(name, () -> true);
        this.key = new IntWrapper(key);
        this.listening = new BooleanWrapper(false);
    }

    public BindSetting(String name, int key, BooleanSupplier visibilityIn) {
        super(name, visibilityIn);
        this.key = new IntWrapper(key);
        this.listening = new BooleanWrapper(false);
    }

    public IntWrapper getKey() {
        return key;
    }

    /**
     * Writes into the existing wrapper, so a wrapper taken from getKey earlier is the one updated;
     * setListening does the same.
     */
    public void setKey(int key) {
        this.key.setValue(key);
    }

    public BooleanWrapper getListening() {
        return listening;
    }

    public void setListening(boolean listening) {
        this.listening.setValue(listening);
    }
}
