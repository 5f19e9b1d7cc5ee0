/*
 * Tests the plugin end to end through StandInServer. Before each test a plugin is started on a
 * fresh temporary folder and two players join: Steve, who holds iteminchat.send.inventory, and
 * Alex, who holds no permission. Steve's slot 2 holds three diamonds. Helpers send chat in the
 * default format, read the copy kept as player metadata, build the expected printed link, and run
 * /inventorymirror. Assertions check the lines each player received, whether events were
 * cancelled, and what the copy and the open view hold.
 */
package sh99.iteminchat;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import sh99.persistence.metadata.MetaDataHandler;
import standin.StandInServer;

class ItemInChatPluginTest
{
	JavaPlugin plugin;

	Player steve;

	Player alex;

	@BeforeEach
	void start(@TempDir Path folder) throws Exception
	{
		System.setProperty("plugins", folder.toString());
		plugin = StandInServer.start();
		steve = StandInServer.join("Steve", "iteminchat.send.inventory");
		alex = StandInServer.join("Alex");
		// Slot 2 holds the only item, so every other slot of the copy is expected to be filler.
		steve.getInventory().setItem(2, new ItemStack(Material.DIAMOND, 3));
	}

	Event chat(Player player, String message)
	{
		return StandInServer.chat(player, message, "<%1$s> %2$s");
	}

	Inventory copy(Player player)
	{
		return (Inventory) MetaDataHandler.get(plugin, player, "metadata.key.copied_player_inventory");
	}

	String link(String text, Player player)
	{
		// Matches how Player.Spigot prints a clicked component: its text, then the click command
		// in braces.
		return text + "{/inventorymirror " + player.getUniqueId() + "}";
	}

	boolean mirror(Player sender, Player owner)
	{
		return plugin.getCommand("inventorymirror").execute(sender, "inventorymirror", new String[] { owner.getUniqueId().toString() });
	}

	@Test
	void enableWritesTheDefaults() throws Exception
	{
		assertTrue(Files.readString(plugin.getDataFolder().toPath().resolve("config.yml")).contains("identifier: '[inv]'"));
	}

	@Test
	void identifierBecomesLinkAndCopyIsKept()
	{
		assertTrue(chat(steve, "look [inv] here").isCancelled());
		// "[Steve's Inventory]" is the default link format with Steve's display name filled in,
		// and both players receive the same line.
		List<String> line = List.of("<Steve> look " + link("[Steve's Inventory]", steve) + " here");
		assertEquals(line, steve.received);
		assertEquals(line, alex.received);
		// The copy has 54 slots: the diamonds stay in slot 2 and white glass panes fill every
		// other slot.
		for (int i = 0; i < 54; i++)
		{
			assertEquals(i == 2 ? Material.DIAMOND : Material.WHITE_STAINED_GLASS_PANE, copy(steve).getItem(i).getType());
		}
	}

	@Test
	void otherFormatKeepsItsPrefixAndSuffix()
	{
		StandInServer.chat(steve, "see [inv]", "[VIP] %1$s: %2$s!");
		assertEquals("[VIP] Steve: see " + link("[Steve's Inventory]", steve) + "!", alex.received.get(0));
	}

	@Test
	void refusedLinksTellOnlyTheSender()
	{
		assertTrue(chat(steve, "[inv]").isCancelled());
		assertTrue(chat(alex, "my [inv]").isCancelled());
		assertEquals(List.of("Write a message around the inventory identifier."), steve.received);
		assertEquals(List.of("You have no permission to link your inventory."), alex.received);
		assertNull(copy(alex));
	}

	@Test
	void lineWithoutIdentifierGoesThrough()
	{
		assertFalse(chat(steve, "hello").isCancelled());
		assertEquals(List.of("<Steve> hello"), alex.received);
	}

	@Test
	void editedConfigIsUsed() throws Exception
	{
		// The whole config is replaced before the chat, with a new identifier and format and no
		// permission needed, so Alex's link must now go through.
		Files.writeString(plugin.getDataFolder().toPath().resolve("config.yml"), "inventory: {identifier: '[bag]', format: '%s bag', permission_required: false}");
		chat(alex, "my [bag]");
		assertEquals("<Alex> my " + link("Alex bag", alex), steve.received.get(0));
	}

	@Test
	void inventorymirrorOpensOnlyAKeptCopy()
	{
		chat(steve, "look [inv]");
		// Alex has no kept copy, so the command fails, and Steve's second line, after his own
		// link, is the usage.
		assertFalse(mirror(steve, alex));
		assertEquals("/inventorymirror <uuid>", steve.received.get(1));
		assertTrue(mirror(alex, steve));
		assertSame(copy(steve), alex.getOpenInventory().getTopInventory());
	}

	@Test
	void nothingMovesInOrOutOfTheCopy()
	{
		// Raw slot 5 lies past the 5-slot crafting top, so the click hits Alex's own inventory,
		// which must stay usable while no copy is open.
		Event ownInventory = new InventoryClickEvent(alex.getOpenInventory(), 5);
		Bukkit.getPluginManager().callEvent(ownInventory);
		assertFalse(ownInventory.isCancelled());
		chat(steve, "look [inv]");
		mirror(alex, steve);
		InventoryView view = alex.getOpenInventory();
		// Slot 0 is in the 54-slot copy and slot 54 is the first slot of Alex's own inventory
		// below it, so while the copy is open even that click is expected to be cancelled.
		for (Event event : List.of(new InventoryClickEvent(view, 0), new InventoryClickEvent(view, 54), new InventoryDragEvent(view), new InventoryMoveItemEvent(null, view.getTopInventory())))
		{
			Bukkit.getPluginManager().callEvent(event);
			assertTrue(event.isCancelled());
		}
	}
}
