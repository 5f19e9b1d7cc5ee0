package sh99.persistence.storage.resource;

import org.bukkit.plugin.Plugin;

/**
 * Class YmlResource
 *
 * The place of a YmlStorage's files: its main resource file, and the
 * plugin's data folder for the named files.
 */
public class YmlResource implements Resource {

    /**
     * path field
     */
    private String path;

    /**
     * The constructor method
     *
     * @param path The path of the main resource file.
     */
    public YmlResource(String path)
    {
        this.path = path;
    }

    @Override
    public String path() {
        return this.path;
    }

    @Override
    public String getFullPath(Plugin plugin) {
        return plugin.getDataFolder().getPath();
    }
}
