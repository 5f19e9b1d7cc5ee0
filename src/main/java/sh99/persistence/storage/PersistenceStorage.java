package sh99.persistence.storage;

import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;

/**
 * Interface PersistenceStorage
 *
 * Keeps values under keys, in the file of the given name or, for a null
 * filename, in the main resource file.
 */
public interface PersistenceStorage {

    /**
     * Set the value of a key; null removes the key.
     */
    void set(String filename, String key, Object value) throws IOException, InvalidConfigurationException;

    /**
     * Set the value of a key that has none yet.
     */
    void add(String filename, String key, Object value) throws IOException, InvalidConfigurationException;

    /**
     * Remove a key.
     */
    void clear(String filename, String key) throws IOException, InvalidConfigurationException;

    /**
     * Get the value of a key, or null.
     */
    Object get(String filename, String key) throws IOException, InvalidConfigurationException;

    /**
     * Check if a key has a value.
     */
    boolean contains(String filename, String key) throws IOException, InvalidConfigurationException;
}
