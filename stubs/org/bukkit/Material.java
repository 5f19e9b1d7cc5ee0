// Stand-in for the server API: a few of the item types.
package org.bukkit;

public enum Material {
    AIR, VOID_AIR, WHITE_STAINED_GLASS_PANE, DIAMOND, STONE, APPLE
}
