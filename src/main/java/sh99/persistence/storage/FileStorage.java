package sh99.persistence.storage;

import java.io.File;
import java.io.IOException;

import org.bukkit.plugin.Plugin;

import sh99.persistence.storage.resource.Resource;
import sh99.persistence.storage.resource.YmlResource;

/**
 * Class FileStorage
 */
abstract class FileStorage implements PersistenceStorage
{

    /**
     * resource field
     */
    protected Resource resource;

    /**
     * plugin field
     */
    protected Plugin plugin;

    /**
     * file field
     */
    protected String file;

    /**
     * The constructor method
     *
     * @param resource
     *            The resource instance.
     * @param plugin
     *            The plugin instance.
     */
    protected FileStorage(YmlResource resource, Plugin plugin)
    {
        this.resource = resource;
        this.plugin = plugin;
        // The path is resolved once here and kept in file.
        this.file = resource.getFullPath(plugin);
    }

    /**
     * Get the file within contents directory.
     * 
     * @param filename The name of the file to get.
     * @return File instance or null.
     * @throws IOException
     */
    protected File getSpecificFile(String filename) throws IOException {
    	// Without plugin or resource no file can be located; callers must handle null.
    	if(null == plugin || null == resource)
        {
            return null;
        }

    	File file = new File(resource.getFullPath(plugin), filename);
        // The file is created empty if missing, so a returned file always exists.
        this.create(file);

        return file;
    }

    /**
     * Get the main resource file with certain name convention.
     * 
     * @return File instance or null.
     * @throws IOException
     */
    protected File getResourceFile() throws IOException
    {
        if(null == plugin || null == resource)
        {
            return null;
        }

        if(null == resource.path())
        {
            return null;
        }

        // A relative path() is resolved against the process working directory.
        File file = new File(resource.path()).getAbsoluteFile();
        this.create(file);

        return file;
    }

    /**
     * Create a file.
     * 
     * @param file
     *            The file that will be created.
     * @throws IOException Throws IOException if createNewFile() throws an
     *             IOException.
     */
    protected void create(File file) throws IOException {
        // The path must include a parent directory; getParentFile returns null for a bare file
        // name.
        if(!file.getParentFile().exists())
        {
            file.getParentFile().mkdirs();
           
            // Permissions are set only when the directories were just created, not on existing
            // ones.
            file.getParentFile().setWritable(true);
            file.getParentFile().setReadable(true);
        }
        
        if(file.exists())
        {
            return;
        }
        
        file.createNewFile();
    }

    /**
     * Check if the file exist.
     * 
     * @param file The File instance to check
     * @return true if it exists, otherwise false.
     */
    protected boolean exists(File file)
    {
        return file.exists();
    }

    /**
     * Delete the contents file.
     * 
     * @param file
     * @return true if the file is deleted
     */
    protected boolean delete(File file)
    {
        return file.delete();
    }
}
