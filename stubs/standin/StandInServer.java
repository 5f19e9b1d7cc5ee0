// Stand-in for the server API: plays the server, enabling the plugin and feeding it a session from standard input; chat comes off the main thread.
package standin;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    public static JavaPlugin start() throws ReflectiveOperationException {
        Bukkit.getPluginManager().clearPlugins();
        Bukkit.getOnlinePlayers().clear();
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        // The stub calls onEnable directly, while the server calls onLoad on a plugin before
        // enabling it.
        plugin.onEnable();
        return plugin;
    }

    public static Player join(String name, String... permissions) {
        Player player = new Player(name, permissions);
        Bukkit.getOnlinePlayers().add(player);
        return player;
    }

    public static AsyncPlayerChatEvent chat(Player player, String message, String format) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, player, message, new LinkedHashSet<>(Bukkit.getOnlinePlayers()));
        event.setFormat(format);
        CompletableFuture.runAsync(() -> Bukkit.getPluginManager().callEvent(event)).join();
        // Scheduled tasks run right after the event here, while the server runs runTask work on
        // its next tick.
        Bukkit.getScheduler().runTasks();
        if (!event.isCancelled()) {
            for (Player recipient : event.getRecipients()) {
                // Only the recipients get the line here, while the server also prints each chat
                // message to its console.
                recipient.sendMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
            }
        }
        return event;
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = start();
        System.out.println("Enabled " + plugin.getName() + " in " + plugin.getDataFolder());
        Map<String, Player> players = new HashMap<>();
        String format = "<%1$s> %2$s";
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine().trim();
            String[] words = line.split(" +", 3);
            String rest = words.length > 2 ? words[2] : "";
            Player player = players.get(words.length > 1 ? words[1] : "");
            try {
                InventoryView view = player == null ? null : player.getOpenInventory();
                switch (words[0]) {
                    case "join" -> {
                        players.put(words[1], join(words[1], rest.split(" +")));
                        System.out.println(words[1] + " joined with UUID " + players.get(words[1]).getUniqueId());
                    }
                    case "give" -> {
                        String[] item = rest.split(" +");
                        int slot = Arrays.asList(player.getInventory().getContents()).indexOf(null);
                        player.getInventory().setItem(slot, new ItemStack(Material.valueOf(item[0]), Integer.parseInt(item[1])));
                    }
                    case "chat" -> chat(player, rest, format);
                    case "format" -> format = line.substring(6).trim();
                    case "cmd" -> {
                        String[] command = rest.split(" +");
                        plugin.getCommand(command[0]).execute(player, command[0], Arrays.copyOfRange(command, 1, command.length));
                    }
                    case "click" -> report(new InventoryClickEvent(view, switch (rest) {
                        case "top" -> 0;
                        case "bottom" -> view.getTopInventory().getSize();
                        case "outside" -> -999;
                        default -> throw new IllegalArgumentException("top, bottom or outside?");
                    }));
                    case "drag" -> report(new InventoryDragEvent(view));
                    case "move" -> report(new InventoryMoveItemEvent(new Inventory(null, 5, "Hopper"), view.getTopInventory()));
                    default -> throw new IllegalArgumentException("unknown line");
                }
            } catch (RuntimeException e) {
                System.out.println("Cannot do \"" + line + "\": " + e.getMessage());
            }
        }
    }

    private static void report(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        System.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
    }
}
