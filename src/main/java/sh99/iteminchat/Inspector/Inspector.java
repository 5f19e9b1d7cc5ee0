package sh99.iteminchat.Inspector;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import sh99.iteminchat.ItemInChatPlugin;
import sh99.persistence.metadata.MetaDataHandler;

/**
 * Class Inspector
 *
 * Executor of /inventorymirror, which chat links run: opens the inventory
 * copy kept on the player whose UUID is given.
 */
public class Inspector implements CommandExecutor
{

	/**
	 * plugin field
	 */
	private ItemInChatPlugin plugin;

	/**
	 * The constructor method
	 *
	 * @param plugin
	 *            Main plugin class instance
	 */
	public Inspector(ItemInChatPlugin plugin)
	{
		this.plugin = plugin;
	}

	/**
	 * Open the kept copy to the player running the command.
	 *
	 * @return false, to show the usage, where no copy is kept under the UUID
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if (args.length < 1 || !(sender instanceof Player))
		{
			return false;
		}

		for (Player owner : Bukkit.getOnlinePlayers())
		{
			// The very copy is opened, so the listener's handlers protect it.
			if (owner.getUniqueId().toString().equals(args[0]) && MetaDataHandler.get(this.plugin, owner, "metadata.key.copied_player_inventory") instanceof Inventory copy)
			{
				((Player) sender).openInventory(copy);

				return true;
			}
		}

		return false;
	}
}
