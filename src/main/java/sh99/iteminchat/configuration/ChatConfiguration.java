package sh99.iteminchat.configuration;

import org.bukkit.plugin.Plugin;

import sh99.persistence.storage.resource.YmlResource;

/**
 * Class ChatConfiguration
 *
 * The chat settings, in the main resource file config.yml.
 */
public class ChatConfiguration extends Configuration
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
		return String.valueOf(this.value(null, "inventory.identifier", "[inv]"));
	}

	/**
	 * Get the link's text, a format that takes the player's display name.
	 *
	 * @return The format
	 */
	public String getInventoryFormat()
	{
		return String.valueOf(this.value(null, "inventory.format", "[%s's Inventory]"));
	}

	/**
	 * Check if sending a link needs the permission iteminchat.send.inventory.
	 *
	 * @return true if it does
	 */
	public boolean isPermissionRequired()
	{
		return Boolean.parseBoolean(String.valueOf(this.value(null, "inventory.permission_required", true)));
	}
}
