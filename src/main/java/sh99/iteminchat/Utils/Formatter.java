package sh99.iteminchat.Utils;

import org.bukkit.entity.Player;

/**
 * Class Formatter
 */
public class Formatter
{

	/**
	 * Fill a chat format with the player's display name and, in the message's
	 * place, the marker {iic_message}.
	 *
	 * @param format
	 *            The chat format
	 * @param message
	 *            The chat message, which the marker stands for
	 * @param player
	 *            The player chatting
	 * @return The filled format
	 */
	public static String formatter(String format, String message, Player player)
	{
		return String.format(format, player.getDisplayName(), "{iic_message}");
	}
}
