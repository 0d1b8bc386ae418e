/*
 * Named object that writes itself to a Gson JsonElement and restores its state from one.
 */
package me.sellarix.api.config;

import com.google.gson.JsonElement;

public interface IConfig {
    String getConfigName();

    JsonElement toConfig();

    void fromConfig(JsonElement data) throws ConfigException;
}
