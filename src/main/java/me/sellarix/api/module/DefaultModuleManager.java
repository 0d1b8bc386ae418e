/*
 * Keeps modules in a list in insertion order and finds them by exact name; getModules exposes the
 * live list, and lookup returns the first match or null.
 */
package me.sellarix.api.module;

import java.util.ArrayList;
import java.util.List;

public class DefaultModuleManager {

    protected List<ConfigModuleBase> modules = new ArrayList<>();

    public void addModule(ConfigModuleBase module) {
        modules.add(module);
    }

    public void removeModule(ConfigModuleBase module) {
        modules.remove(module);
    }

    public List<ConfigModuleBase> getModules() {
        return modules;
    }

    public ConfigModuleBase getModuleByName(String name) {
        for (ConfigModuleBase module : modules) {
            if (module.getName().equals(name)) {
                return module;
            }
        }
        return null;
    }

}
