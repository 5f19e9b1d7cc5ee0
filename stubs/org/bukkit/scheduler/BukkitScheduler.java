// Stand-in for the server API: holds tasks until the main thread runs them.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();

    public void runTask(Plugin plugin, Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        tasks.forEach(Runnable::run);
        tasks.clear();
    }
}
