/*
 * Checks that MetaDataHandler returns a value only to the plugin that set it; plugins are compared
 * by identity, so a second, identical-looking lambda gets null.
 */
package sh99.persistence.metadata;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

class MetaDataHandlerTest {

    @Test
    void valuesAreKeptPerPlugin() {
        Plugin owner = () -> null;
        Player player = new Player("Steve");
        MetaDataHandler.set(owner, player, "key", "value");
        assertEquals("value", MetaDataHandler.get(owner, player, "key"));
        assertNull(MetaDataHandler.get(() -> null, player, "key"));
    }
}
