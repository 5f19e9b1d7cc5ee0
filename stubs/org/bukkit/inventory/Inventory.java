// Stand-in for the server API: numbered slots of item stacks, null where empty, read on the main thread only.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Bukkit;

public class Inventory {
    private final InventoryHolder holder;
    private final ItemStack[] items;
    final String title;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public ItemStack[] getContents() {
        if (!Bukkit.isPrimaryThread()) {
            throw new IllegalStateException("Inventory read off the main thread");
        }
        return items.clone();
    }

    public void setContents(ItemStack[] contents) {
        Arrays.fill(items, null);
        // An array longer than the inventory fails here with an index error, not Bukkit's
        // IllegalArgumentException.
        System.arraycopy(contents, 0, items, 0, contents.length);
    }
}
