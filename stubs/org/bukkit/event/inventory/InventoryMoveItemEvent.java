// Stand-in for the server API: an item moved from one inventory to another, as by a hopper.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryMoveItemEvent extends Event {
    private final Inventory destination;

    public InventoryMoveItemEvent(Inventory source, Inventory destination) {
        this.destination = destination;
    }

    public Inventory getDestination() {
        return destination;
    }
}
