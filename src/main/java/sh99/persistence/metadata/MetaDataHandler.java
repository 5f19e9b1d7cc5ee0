package sh99.persistence.metadata;

import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

/**
 * Class MetaDataHandler
 *
 * Keeps values on players, each owned by the plugin that set it.
 */
public class MetaDataHandler {

    /**
     * Keep a value on the player.
     *
     * @param plugin The owning plugin.
     * @param player The player.
     * @param key The key.
     * @param value The value.
     */
    public static void set(Plugin plugin, Player player, String key, Object value) {
        player.setMetadata(key, new FixedMetadataValue(plugin, value));
    }

    /**
     * Get the value that the plugin keeps on the player.
     *
     * @param plugin The owning plugin.
     * @param player The player.
     * @param key The key.
     * @return The value or null.
     */
    public static Object get(Plugin plugin, Player player, String key) {
        for (MetadataValue value : player.getMetadata(key))
        {
            if (value.getOwningPlugin() == plugin)
            {
                return value.value();
            }
        }

        return null;
    }
}
