// Stand-in for the server API: the server's static entry point.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    /**
     * The main thread here is whichever thread first loads this class, not the server's own
     * thread.
     */
    private static final Thread mainThread = Thread.currentThread();
    private static final Collection<Player> players = new ArrayList<>();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static boolean isPrimaryThread() {
        return Thread.currentThread() == mainThread;
    }

    public static Collection<Player> getOnlinePlayers() {
        return players;
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(owner, size, title);
    }
}
