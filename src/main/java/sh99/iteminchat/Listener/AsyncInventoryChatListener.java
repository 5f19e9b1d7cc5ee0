package sh99.iteminchat.Listener;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import sh99.iteminchat.Holder.InventoryChatHolder;
import sh99.iteminchat.Inspector.Inspector;
import sh99.iteminchat.ItemInChatPlugin;
import sh99.iteminchat.Utils.Formatter;
import sh99.iteminchat.configuration.ChatConfiguration;
import sh99.iteminchat.configuration.TranslationConfiguration;
import sh99.persistence.metadata.MetaDataHandler;

/**
 * Class AsyncInventoryChatListener
 */
public class AsyncInventoryChatListener implements Listener
{

	/**
	 * chatConfig field
	 */
	private ChatConfiguration chatConfig;

	/**
	 * transConfig field
	 */
	private TranslationConfiguration transConfig;

	/**
	 * plugin field
	 */
	private ItemInChatPlugin plugin;

	/**
	 * inspector field
	 */
	private Inspector inspector;

	/**
	 * The constructor method
	 *
	 * @param inspector
	 *            The Inspector instance
	 * @param chatConfig
	 *            The config handler instance
	 * @param transConfig
	 *            The messages config handler instance
	 * @param plugin
	 *            Main plugin class instance
	 */
	public AsyncInventoryChatListener(Inspector inspector, ChatConfiguration chatConfig, TranslationConfiguration transConfig, ItemInChatPlugin plugin)
	{
		// Dependencies are kept as given; none is null-checked here.
		this.plugin = plugin;
		this.chatConfig = chatConfig;
		this.transConfig = transConfig;
		this.inspector = inspector;
	}

	/**
	 * Replace the inventory identifier in a chat message with a clickable
	 * link to a copy of the player's inventory.
	 *
	 * @param event
	 *            The player chat event
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onAsyncPlayerChat(AsyncPlayerChatEvent event)
	{
		// Get the chat message
		final String message = event.getMessage();

		// Get the inventory identifier
		final String identifier = this.chatConfig.getInventoyIdentifier();

		// Only the identifier was sent, without any text
		if (message.equals(identifier))
		{
			// Cancel event before format takes place
			event.setCancelled(true);
			// The bare identifier is swallowed: the cancelled event shows nothing to anyone, and
			// only the sender gets the error.
			event.getPlayer().sendMessage(this.transConfig.getInspectorErrorNo_text_message_defined());

			return;
		}

		// Check if the keyword exist on the text
		if (!message.contains(identifier))
		{
			// Messages without the identifier stay uncancelled and reach chat unchanged.
			return;
		}

		// Cancel event before format takes place
		event.setCancelled(true);

		// Get the player instance of the player chatting.
		Player player = event.getPlayer();

		// Check if the player doesn't have the required permission
		if (this.chatConfig.isPermissionRequired() && !player.hasPermission("iteminchat.send.inventory"))
		{
			player.sendMessage(this.transConfig.getInspectorErrorNo_permission_to_link());

			// Stop execution of this method
			return;
		}

		// Get the inventory of the player.
		final PlayerInventory inventory = player.getInventory();

		// Make sure to delete the metadata to prevent bugs.
		if(null != MetaDataHandler.get(plugin, player, "metadata.key.copied_player_inventory"))
		{
			// A copy left from an earlier link is dropped before the new one is stored under the
			// same key.
			player.removeMetadata("metadata.key.copied_player_inventory", plugin);
		}

		String format = event.getFormat();

		String prefix = "";
		String suffix = "";

		// This is the plain Bukkit default format; any other format goes through Formatter.
		if(format.equals("<%1$s> %2$s"))
		{
			// The message slot is filled with the literal "%2$s" again so it can serve as the
			// split point, e.g. "<Steve> %2$s" gives prefix "<Steve> " and suffix "".
			String formatString = String.format(event.getFormat(), player.getDisplayName(), "%2$s");
			String[] formatParts = formatString.split("%2\\$s");

			prefix = formatParts[0];
			// split drops trailing empty strings, so a format ending at the message yields a
			// single part.
			suffix = formatParts.length > 1 ? formatParts[1] : "";
		}
		else
		{
			String msg = Formatter.formatter(format, message, player);
			// Braces are escaped because split takes a regular expression.
			String messageIdentifier = "\\{iic_message}";

			// Any copy of the raw message text is stripped so it is not shown twice around the
			// rebuilt words.
			if(msg.contains(message))
			{
				msg = msg.replace(message, "");
			}

			String[] formatParts = msg.split(messageIdentifier);

			prefix = formatParts[0];
			suffix = formatParts.length > 1 ? formatParts[1] : "";
		}

		// Chat is asynchronous: copy the inventory on the main thread
		Bukkit.getScheduler().runTask(this.plugin, () ->
		{
			// Create the inventory to show
			Inventory copy = Bukkit.createInventory(new InventoryChatHolder(), 54, player.getDisplayName() + "'s Inventory");
			// A 54-slot chest (six rows of nine) receives the player's contents from slot 0; slots
			// past them stay empty.
			copy.setContents(inventory.getContents());

			// Fill empty slots with glass panes
			int slot = 0;
			for(ItemStack item : copy.getContents())
			{
				// null, AIR and VOID_AIR all count as empty and get a pane, so no slot in the copy is
				// blank.
				if(null == item || item.getType().equals(Material.AIR) || item.getType().equals(Material.VOID_AIR))
				{
					copy.setItem(slot, new ItemStack(Material.WHITE_STAINED_GLASS_PANE, 1));
				}

				slot++;
			}

			// Set the inventory items in memory
			MetaDataHandler.set(this.plugin, player, "metadata.key.copied_player_inventory", copy);
		});

		// Get each of the words of the chat message
		final String[] messageParts = event.getMessage().split(" ");

		// Create new reference for the message
		ComponentBuilder componentBuilder = new ComponentBuilder("");

		// Prefix and suffix from the chat format surround the rebuilt words, since the cancelled
		// event's own formatting is never shown.
		componentBuilder.append(prefix, ComponentBuilder.FormatRetention.ALL);

		// Iterate through the message parts to find the inventory identifier
		int messageSize = messageParts.length;
		int i = 0;
		for (String word : messageParts)
		{
			String space = " ";
			// No space after the last word: "see [inv] now" builds "see ", then "[inv] " as the
			// link, then "now".
			if(i >= messageSize - 1)
			{
				space = "";
			}

			i++;

			// Current word is not the inventory identifier
			if (!word.equals(identifier))
			{
				// Only whole space-separated words equal to the identifier become links; "[inv]!"
				// stays plain text although the event is already cancelled.
				componentBuilder.append(word + space, ComponentBuilder.FormatRetention.FORMATTING);

				continue;
			}

			// Add the clickable inventory link to the message component
			appendInventoryLink(componentBuilder, player, space);
		}

		componentBuilder.append(suffix, ComponentBuilder.FormatRetention.FORMATTING);

		// Cancel event before format takes place
		event.setCancelled(true);

		// Broadcast it to each of the players
		for (Player onlinePlayer : event.getRecipients())
		{
			// Send the message to the player
			onlinePlayer.spigot().sendMessage(componentBuilder.create());
		}
	}

	/**
	 * Append the clickable inventory link to the message.
	 * 
	 * @param componentBuilder
	 * @param player
	 * @param space
	 */
	private void appendInventoryLink(ComponentBuilder componentBuilder, Player player, String space)
	{
		// The configured inventory format takes the display name as its argument; clicking runs
		// /inventorymirror with the owner's UUID.
		componentBuilder.append(String.format(chatConfig.getInventoryFormat(), player.getDisplayName()) + space)
			.event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/inventorymirror " + player.getUniqueId().toString()));
	}

	/**
	 * Handle async inventory click to avoid take the fake inventory or item.
	 * 
	 * @param event
	 *            The inventory click event
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onAsyncInventoryClick(InventoryClickEvent event)
	{
		// Clicks outside any inventory window have no clicked inventory.
		if(null == event.getClickedInventory())
		{
			return;
		}

		final InventoryHolder ih = event.getClickedInventory().getHolder();

		if(null == ih)
		{
			return;
		}

		if(!(ih instanceof InventoryChatHolder))
		{
			return;
		}

		// Every click inside a copied inventory is cancelled, so nothing can be taken from or put
		// into it.
		event.setCancelled(true);
	}

	/**
	 * Handle async inventory click to avoid take the fake inventory or item.
	 *
	 * @param event
	 *            The inventory click event
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onAsyncPlayerInventoryClick(InventoryClickEvent event)
	{
		if(null == event.getClickedInventory())
		{
			return;
		}

		final InventoryHolder ih = event.getClickedInventory().getHolder();

		if(null == ih)
		{
			return;
		}

		if(!(ih instanceof Player))
		{
			return;
		}

		final Player ihPlayer = (Player)ih;

		// A click in the player's own inventory is cancelled too while a copy is the open top
		// inventory, which blocks shift-clicking items into it.
		if(!(ihPlayer.getOpenInventory().getTopInventory().getHolder() instanceof InventoryChatHolder))
		{
			return;
		}

		event.setCancelled(true);
	}

	/**
	 * Handle async inventory move to avoid take the fake inventory or item.
	 *
	 * @param event
	 *            The inventory move event
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onAsyncInventoryMove(InventoryMoveItemEvent event)
	{
		final InventoryHolder ih = event.getDestination().getHolder();

		if(null == ih)
		{
			return;
		}

		// Only moves into a copy are blocked; the source side is not checked.
		if(!(ih instanceof InventoryChatHolder))
		{
			return;
		}

		event.setCancelled(true);
	}

	/**
	 * Handle async inventory drag to avoid take the fake inventory or item.
	 *
	 * @param event
	 *            The inventory drag event
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onAsyncInventoryDrag(InventoryDragEvent event)
	{
		// getInventory is the top inventory of the view, the copy when one is open.
		final InventoryHolder ih = event.getInventory().getHolder();

		if(null == ih)
		{
			return;
		}

		if(!(ih instanceof InventoryChatHolder))
		{
			return;
		}

		event.setCancelled(true);
	}
}
