/*
 * Enum option that stores the chosen constant as an index in an IntWrapper, together with the
 * enum's class; EnumPool supplies both. setCurrent maps a name to an index, and getValue maps the
 * index back to a constant.
 */
package me.sellarix.api.config.setting;

import java.util.function.BooleanSupplier;

import me.sellarix.api.imgui.type.IntWrapper;
import me.sellarix.api.util.type.EnumPool;

public class EnumSetting<T extends Enum<T>> extends Setting {

    private IntWrapper current;
    private Class<? extends Enum<?>> enumClass;

    public EnumSetting(String name, T defaultValue) {
        // The single-argument Setting constructor is used here, which makes this form always
        // visible.
        super(name);
        this.current = new IntWrapper(EnumPool.getEnumIndex(defaultValue));
        this.enumClass = EnumPool.getEnumClass(defaultValue);
    }

    public EnumSetting(String name, T defaultValue, BooleanSupplier visibilityIn) {
        super(name, visibilityIn);
        this.current = new IntWrapper(EnumPool.getEnumIndex(defaultValue));
        this.enumClass = EnumPool.getEnumClass(defaultValue);
    }

    public IntWrapper getCurrent() {
        return current;
    }

    public void setCurrent(String str) {
        int idx = EnumPool.getEnumIndex(enumClass, str);
        // An index of -1 from EnumPool means the name matched no constant, so the stored index is
        // left unchanged and an exception is raised.
        if (idx == -1) throw new IllegalArgumentException("Invalid enum value: " + str);
        current.setValue(idx);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        // Uses the raw index held in the wrapper, which callers of getCurrent can also change.
        Enum<?> v = EnumPool.getEnumFromIndex(enumClass, current.getRawValue());
        // This class check guards the unchecked cast to T, so a mismatch throws instead of
        // returning.
        if (enumClass.isAssignableFrom(v.getClass())) {
            return (T) v;
        }
        throw new IllegalArgumentException("The provided enum is not of type " + enumClass.getName());
    }

    public boolean is(T value) {
        return getValue().equals(value);
    }

    /**
     * The names come from EnumPool for the stored enum class.
     */
    public String[] getValueStrings() {
        return EnumPool.getEnumStrings(enumClass);
    }
}
