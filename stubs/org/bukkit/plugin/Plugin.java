// Stand-in for the server API: a plugin as the server sees it.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    File getDataFolder();
}
