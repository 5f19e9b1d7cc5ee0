// Stand-in for the server API: a player's own 41 slots, held by the player.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
    public PlayerInventory(Player player) {
        super(player, 41, "Inventory");
    }
}
