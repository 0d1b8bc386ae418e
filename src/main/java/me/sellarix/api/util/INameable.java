package me.sellarix.api.util;

/**
 * A nameable interface object
 */
public interface INameable {

    /**
     * Return the name of the current thing
     *
     * @return the name
     */
    String getName();

    /**
     * Set the name of the object
     *
     * @param name name
     */
    void setName(String name);
}
