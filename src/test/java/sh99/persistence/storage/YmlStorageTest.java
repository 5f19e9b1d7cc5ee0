/*
 * Tests YmlStorage in a temporary folder, where main.yml is the main resource file and the plugin
 * lambda supplies the folder for named files. Every call to storage() builds a new storage, so
 * each value is read back through a storage other than the one that wrote it.
 */
package sh99.persistence.storage;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sh99.persistence.storage.resource.YmlResource;

class YmlStorageTest {

    @TempDir
    Path folder;

    YmlStorage storage() {
        return new YmlStorage(new YmlResource(folder.resolve("main.yml").toString()), () -> folder.toFile()) {};
    }

    @Test
    void namedFilesKeepTheirOwnValues() throws Exception {
        storage().set("a", "key", 1);
        storage().set("b", "key", 2);
        assertEquals(1, storage().get("a", "key"));
        assertEquals(2, storage().get("b", "key"));
    }

    @Test
    void addClearContainsInTheResourceFile() throws Exception {
        YmlStorage storage = storage();
        storage.add(null, "x.y", "first");
        // add keeps an existing value, so the file must still say first.
        storage.add(null, "x.y", "second");
        assertTrue(Files.readString(folder.resolve("main.yml")).contains("y: first"));
        storage.clear(null, "x.y");
        assertFalse(storage.contains(null, "x.y"));
    }
}
