package sh99.iteminchat.configuration;

import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.plugin.Plugin;

import sh99.persistence.storage.YmlStorage;
import sh99.persistence.storage.resource.YmlResource;

/**
 * Class TranslationConfiguration
 *
 * The messages, in translation.yml in the data folder.
 */
public class TranslationConfiguration extends YmlStorage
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
		return this.value("inspector.error.no_text_message_defined", "Write a message around the inventory identifier.");
	}

	/**
	 * Get the message for a link without the permission.
	 *
	 * @return The message
	 */
	public String getInspectorErrorNo_permission_to_link()
	{
		return this.value("inspector.error.no_permission_to_link", "You have no permission to link your inventory.");
	}

	/**
	 * Get a message, written with its default first where it is missing; the
	 * default where the file can't be used.
	 *
	 * @return The message
	 */
	private String value(String key, String defaultValue)
	{
		try
		{
			this.add(file, key, defaultValue);

			return String.valueOf(this.get(file, key));
		}
		catch (IOException | InvalidConfigurationException e)
		{
			e.printStackTrace();
		}

		return defaultValue;
	}
}
