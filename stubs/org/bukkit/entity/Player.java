// Stand-in for the server API: an online player; what it is shown is printed and kept in received.
package org.bukkit.entity;

import java.util.*;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public class Player implements CommandSender, InventoryHolder {
    public final List<String> received = new ArrayList<>();
    private final String name;
    private final Set<String> permissions;
    private final UUID uniqueId = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
    private InventoryView openInventory = new InventoryView(new Inventory(this, 5, "Crafting"), inventory);

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = Set.of(permissions);
    }

    public String getDisplayName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * Only the names given at construction count here; Bukkit also grants permissions through
     * operator status and permission defaults.
     */
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory, this.inventory);
        StringBuilder slots = new StringBuilder();
        for (int i = 0, from = 0; i < inventory.getSize(); from = ++i) {
            String item = describe(inventory.getItem(i));
            while (i + 1 < inventory.getSize() && Objects.equals(item, describe(inventory.getItem(i + 1)))) {
                i++;
            }
            if (item != null) {
                slots.append(String.format("%n  slot %s: %s", from == i ? from : from + "-" + i, item));
            }
        }
        show("opens \"" + openInventory.getTitle() + "\":" + slots);
        return openInventory;
    }

    private static String describe(ItemStack item) {
        return item == null ? null : item.getType() + " x" + item.getAmount();
    }

    @Override
    public void sendMessage(String message) {
        show(message);
    }

    private void show(String message) {
        received.add(message);
        System.out.println(name + " sees: " + message);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        /**
         * Prints the components as plain text, with a clicked component's command in braces before
         * any trailing spaces, instead of sending them to a client.
         */
        public void sendMessage(BaseComponent... components) {
            StringBuilder line = new StringBuilder();
            for (BaseComponent component : components) {
                ClickEvent click = component.getClickEvent();
                String text = component.toPlainText();
                line.append(click == null ? text : text.replaceFirst("(\\s*)$", "{" + click.getValue() + "}$1"));
            }
            show(line.toString());
        }
    }

    public void setMetadata(String key, MetadataValue value) {
        removeMetadata(key, value.getOwningPlugin());
        metadata.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public List<MetadataValue> getMetadata(String key) {
        // Gives the live list, or a fresh empty one, where Bukkit gives an unmodifiable copy.
        return metadata.getOrDefault(key, new ArrayList<>());
    }

    public void removeMetadata(String key, Plugin owningPlugin) {
        getMetadata(key).removeIf(value -> value.getOwningPlugin() == owningPlugin);
    }
}
