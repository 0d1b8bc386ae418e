/*
 * Holds a module's name, description and on/off state and runs its enable/disable lifecycle.
 * enable() and disable() do nothing when the module is already in the target state. Otherwise they
 * flip the state, ask the pre-hook, then call onToggle before onEnable or onDisable. Subclasses
 * override the hooks; the defaults do nothing and the pre-hooks allow.
 */
package me.sellarix.api.module;

import me.sellarix.api.util.INameable;

public class AbstractModule implements INameable {

    protected String name;
    protected String description;
    protected boolean state;

    public AbstractModule() {
        this.name = "";
        this.description = "";
        this.state = false;
    }

    public AbstractModule(String name, String description) {
        this.name = name;
        this.description = description;
        this.state = false;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isOn() {
        return state;
    }

    public boolean isOff() {
        return !state;
    }

    public void enable() {
        if (state) return;
        // State flips before the pre-hook runs, so a pre-hook returning false still leaves the
        // module on but skips onToggle and onEnable; disable mirrors this.
        state = true;
        if (!onPreEnable()) return;
        try {
            onToggle();
            onEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disable() {
        if (!state) return;
        state = false;
        if (!onPreDisable()) return;
        try {
            onToggle();
            onDisable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toggle() {
        if (isOn()) {
            disable();
        } else {
            enable();
        }
    }

    public boolean onPreEnable() {
        return true;
    }

    public void onEnable() {
        // Do nothing
    }

    public boolean onPreDisable() {
        return true;
    }

    public void onDisable() {
        // Do nothing
    }

    public void onToggle() {
        // Do nothing
    }

    public void onUpdate() {
        // Do nothing
    }

}
