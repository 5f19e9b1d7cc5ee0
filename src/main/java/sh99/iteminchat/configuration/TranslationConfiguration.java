package sh99.iteminchat.configuration;

import org.bukkit.plugin.Plugin;

import sh99.persistence.storage.resource.YmlResource;

/**
 * Class TranslationConfiguration
 *
 * The messages, in translation.yml in the data folder.
 */
public class TranslationConfiguration extends Configuration
{

	/**
	 * file field
	 */
	private static final String file = "translation";

	/**
	 * The constructor method; writes each missing message with its default.
	 *
	 * @param resource
	 *            The resource of the plugin's files
	 */
	public TranslationConfiguration(YmlResource resource, Plugin plugin)
	{
		super(resource, plugin);

		this.getInspectorErrorNo_text_message_defined();
		this.getInspectorErrorNo_permission_to_link();
	}

	/**
	 * Get the message for a chat line that is the identifier alone.
	 *
	 * @return The message
	 */
	public String getInspectorErrorNo_text_message_defined()
	{
		return String.valueOf(this.value(file, "inspector.error.no_text_message_defined", "Write a message around the inventory identifier."));
	}

	/**
	 * Get the message for a link without the permission.
	 *
	 * @return The message
	 */
	public String getInspectorErrorNo_permission_to_link()
	{
		return String.valueOf(this.value(file, "inspector.error.no_permission_to_link", "You have no permission to link your inventory."));
	}
}
