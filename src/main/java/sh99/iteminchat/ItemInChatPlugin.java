package sh99.iteminchat;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import sh99.iteminchat.Inspector.Inspector;
import sh99.iteminchat.Listener.AsyncInventoryChatListener;
import sh99.iteminchat.configuration.ChatConfiguration;
import sh99.iteminchat.configuration.TranslationConfiguration;
import sh99.persistence.storage.resource.YmlResource;

/**
 * Class ItemInChatPlugin
 *
 * The plugin's main class, which the server enables.
 */
public class ItemInChatPlugin extends JavaPlugin
{

	/**
	 * Create the configurations with their defaults, the inspector and the
	 * chat listener; register the listener and the inventorymirror command.
	 */
	@Override
	public void onEnable()
	{
		// config.yml in the data folder is the main resource file; the translation file lies beside it.
		YmlResource resource = new YmlResource(new File(this.getDataFolder(), "config.yml").getPath());
		Inspector inspector = new Inspector(this);

		this.getCommand("inventorymirror").setExecutor(inspector);
		Bukkit.getPluginManager().registerEvents(new AsyncInventoryChatListener(inspector, new ChatConfiguration(resource, this), new TranslationConfiguration(resource, this), this), this);
	}
}
