/*
 * Base for every option: a final name plus a BooleanSupplier that decides visibility. The supplier
 * is evaluated again on each isVisible call.
 */
package me.sellarix.api.config.setting;

import java.util.function.BooleanSupplier;

public abstract class Setting {
    private final String name;
    private final BooleanSupplier visibility;

    /**
     * When no supplier is given, visibility is fixed at true.
     */
    public Setting(String name) {
        this.name = name;
        this.visibility = () -> true;
    }

    public Setting(String name, BooleanSupplier visibilityIn) {
        this.name = name;
        this.visibility = visibilityIn;
    }

    public boolean isVisible() {
        return visibility.getAsBoolean();
    }

    public final String getName() {
        return name;
    }
}
