package sh99.persistence.storage.resource;

import org.bukkit.plugin.Plugin;

/**
 * Interface Resource
 *
 * Tells a storage where its files are.
 */
public interface Resource {

    /**
     * Get the path of the main resource file.
     *
     * @return The path as given, or null.
     */
    String path();

    /**
     * Get the contents directory, where the named files are.
     *
     * @param plugin The plugin instance.
     * @return The path of the plugin's data folder.
     */
    String getFullPath(Plugin plugin);
}
