package sh99.iteminchat.Holder;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Class InventoryChatHolder
 *
 * Marks the copied inventories that chat links open.
 */
public class InventoryChatHolder implements InventoryHolder
{

	/**
	 * The holder only marks a copy; it keeps no inventory itself.
	 *
	 * @return null
	 */
	@Override
	public Inventory getInventory()
	{
		return null;
	}
}
