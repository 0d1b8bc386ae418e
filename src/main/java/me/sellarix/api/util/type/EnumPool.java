package me.sellarix.api.util.type;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Caches enum classes values
 */
public class EnumPool {

    /**
     * Keyed by the enum constant itself. getDeclaringClass is used so constants with their own
     * bodies map to the enum type, not to their anonymous subclass.
     */
    private static Map<Enum<?>, Class<? extends Enum<?>>> enumValueToClass = new HashMap<>();
    /**
     * Plain HashMaps with no synchronization, so concurrent first lookups may race. The cached
     * arrays are shared, so callers must not modify them.
     */
    private static Map<Class<? extends Enum<?>>, Enum<?>[]> enumClassToValues = new HashMap<>();
    /**
     * Entries line up with enumClassToValues by position, so a name's index is also its ordinal.
     */
    private static Map<Class<? extends Enum<?>>, String[]> enumClassToStrings = new HashMap<>();

    /**
     * Returns the declaring enum class of an enum value, cached per value
     * @param e enum value
     * @return Class
     */
    public static Class<? extends Enum<?>> getEnumClass(Enum<?> e) {
        if (enumValueToClass.containsKey(e))
            return enumValueToClass.get(e);
        Class<? extends Enum<?>> clazz = e.getDeclaringClass();
        enumValueToClass.put(e, clazz);
        return clazz;
    }

    /**
     * Get enum value index
     * @param e enum value
     * @return index
     */
    public static int getEnumIndex(Enum<?> e) {
        return e.ordinal();
    }

    /**
     * Get the current index of an enum value given a string representation
     * @param e enum
     * @param current enum string
     * @return index, or -1 if no constant has that name
     */
    public static int getEnumIndex(Class<? extends Enum<?>> e, String current) {
        // This is a linear scan that compares exact, case-sensitive names. It returns -1 when no
        // name matches, including when current is null.
        String[] strings = getEnumStrings(e);
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].equals(current))
                return i;
        }
        return -1;
    }

    /**
     * Return the enum value based off the index in the enum array
     * @param e enum class
     * @param index index
     * @return value
     */
    public static Enum<?> getEnumFromIndex(Class<? extends Enum<?>> e, int index) {
        // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException. For example, index 3
        // on a three-constant enum throws.
        return getEnumValues(e)[index];
    }

    /**
     * Return enum values from said class
     * @param clazz enum
     * @return values
     */
    public static Enum<?>[] getEnumValues(Class<? extends Enum<?>> clazz) {
        if (enumClassToValues.containsKey(clazz))
            return enumClassToValues.get(clazz);
        // getEnumConstants returns a fresh copy each call, which the cache avoids by storing one
        // array per class.
        Enum<?>[] values = clazz.getEnumConstants();
        enumClassToValues.put(clazz, values);
        return values;
    }

    /**
     * Return enum values but in a string format
     * @param enumClass enum
     * @return values
     */
    public static String[] getEnumStrings(Class<? extends Enum<?>> enumClass) {
        if (enumClassToStrings.containsKey(enumClass))
            return enumClassToStrings.get(enumClass);
        String[] valueStrings = Arrays.stream(getEnumValues(enumClass)).map(Enum::name).toArray(String[]::new);
        enumClassToStrings.put(enumClass, valueStrings);
        return valueStrings;
    }
}
