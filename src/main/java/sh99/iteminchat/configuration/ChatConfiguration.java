package sh99.iteminchat.configuration;

import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.plugin.Plugin;

import sh99.persistence.storage.YmlStorage;
import sh99.persistence.storage.resource.YmlResource;

/**
 * Class ChatConfiguration
 *
 * The chat settings, in the main resource file config.yml.
 */
public class ChatConfiguration extends YmlStorage
{

	/**
	 * The constructor method; writes each missing setting with its default.
	 *
	 * @param resource
	 *            The resource whose path is config.yml
	 */
	public ChatConfiguration(YmlResource resource, Plugin plugin)
	{
		super(resource, plugin);

		this.getInventoyIdentifier();
		this.getInventoryFormat();
		this.isPermissionRequired();
	}

	/**
	 * Get the chat word that becomes the inventory link.
	 *
	 * @return The identifier
	 */
	public String getInventoyIdentifier()
	{
		return String.valueOf(this.value("inventory.identifier", "[inv]"));
	}

	/**
	 * Get the link's text, a format that takes the player's display name.
	 *
	 * @return The format
	 */
	public String getInventoryFormat()
	{
		return String.valueOf(this.value("inventory.format", "[%s's Inventory]"));
	}

	/**
	 * Check if sending a link needs the permission iteminchat.send.inventory.
	 *
	 * @return true if it does
	 */
	public boolean isPermissionRequired()
	{
		return Boolean.parseBoolean(String.valueOf(this.value("inventory.permission_required", true)));
	}

	/**
	 * Get a setting, written with its default first where it is missing; the
	 * default where the file can't be used.
	 *
	 * @return The value
	 */
	private Object value(String key, Object defaultValue)
	{
		try
		{
			this.add(null, key, defaultValue);

			return this.get(null, key);
		}
		catch (IOException | InvalidConfigurationException e)
		{
			e.printStackTrace();
		}

		return defaultValue;
	}
}
