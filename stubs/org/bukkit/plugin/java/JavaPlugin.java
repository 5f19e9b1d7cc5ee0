// Stand-in for the server API: a plugin's main class, described by the plugin.yml on its class path.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public abstract void onEnable();

    public String getName() {
        return (String) description.get("name");
    }

    public File getDataFolder() {
        return new File(System.getProperty("plugins", "plugins"), getName());
    }

    public PluginCommand getCommand(String name) {
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        // An undeclared command throws NullPointerException here, while Bukkit's getCommand
        // returns null.
        return commands.computeIfAbsent(name, n -> new PluginCommand((String) ((Map<?, ?>) declared.get(n)).get("usage")));
    }
}
