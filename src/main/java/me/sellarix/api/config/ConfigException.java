/*
 * Checked exception carrying only a message, thrown when config data cannot be applied.
 */
package me.sellarix.api.config;

public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
