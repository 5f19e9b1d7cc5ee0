package sh99.iteminchat.configuration;

import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.plugin.Plugin;

import sh99.persistence.storage.YmlStorage;
import sh99.persistence.storage.resource.YmlResource;

/**
 * Class Configuration
 *
 * A YAML file of the plugin whose values have defaults.
 */
abstract class Configuration extends YmlStorage
{

	/**
	 * The constructor method
	 *
	 * @param resource
	 *            The resource of the plugin's files
	 */
	protected Configuration(YmlResource resource, Plugin plugin)
	{
		super(resource, plugin);
	}

	/**
	 * Get a value, written with its default first where it is missing; the
	 * default where the file can't be used.
	 *
	 * @param filename
	 *            The named file, or null for the main resource file
	 * @return The value
	 */
	protected Object value(String filename, String key, Object defaultValue)
	{
		try
		{
			Object value = this.getConfig(filename).get(key);

			if (null != value)
			{
				return value;
			}

			this.add(filename, key, defaultValue);
		}
		catch (IOException | InvalidConfigurationException e)
		{
			e.printStackTrace();
		}

		return defaultValue;
	}
}
