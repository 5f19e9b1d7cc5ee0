package sh99.persistence.storage;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

import sh99.persistence.storage.resource.YmlResource;

/**
 * Class YmlStorage
 *
 * This implementation uses a YML file to store values in persistence. The
 * storage always need a Resource instance to know where the files will be
 * stored on the server.
 */
public class YmlStorage extends FileStorage implements PersistenceStorage {

    /**
     * The constructor method
     *
     * @param resource
     *            The resource instance.
     * @param plugin
     *            The plugin instance.
     */
    protected YmlStorage(YmlResource resource, Plugin plugin)
    {
        super(resource, plugin);
    }

    @Override
    public void set(String filename, String key, Object value)
            throws IOException, InvalidConfigurationException {

        // Every call reloads the file from disk and saves it whole, so no state is cached between
        // calls.
        YamlConfiguration config = this.getConfig(filename);

        config.set(key, value);

        // getFile resolves and parses the file once more before saving.
        config.save(this.getFile(filename));

    }

    @Override
    public void add(String filename, String key, Object value)
            throws IOException, InvalidConfigurationException {

        YamlConfiguration config = this.getConfig(filename);

        // Key exists and is NOT null?
        if(config.contains(key) && null != config.get(key))
        {
            return;
        }
        
        config.set(key, value);

        config.save(this.getFile(filename));
    }

    @Override
    public void clear(String filename, String key)
            throws IOException, InvalidConfigurationException {

        YamlConfiguration config = this.getConfig(filename);

        // Nothing to clear if the key doesn't exist
        if(!config.contains(key))
        {
            return;
        }

        // Setting null removes the key from the configuration, so it disappears from the saved
        // file.
        config.set(key, null);

        config.save(this.getFile(filename));

    }

    @Override
    public Object get(String filename, String key) throws IOException, InvalidConfigurationException {
        
        YamlConfiguration config = this.getConfig(filename);
        
        // A missing key returns null, the same as a key present with a null value.
        if(!config.contains(key))
        {
            return null;
        }
        
        return config.get(key);
    }

    @Override
    public boolean contains(String filename, String key) throws IOException, InvalidConfigurationException {
        
        YamlConfiguration config = this.getConfig(filename);
        
        if(!config.contains(key))
        {
            return false;
        }
        
        return true;
    }

    /**
     * Get the main resource file with certain name convention.
     * 
     * @return File instance or null.
     * @throws IOException
     */
    @Override
    protected File getResourceFile() throws IOException {
        
        
        // Create new yml configuration.
        YamlConfiguration conf = new YamlConfiguration();

        // Call parent get resource file method
        File file = super.getResourceFile();

        // If resource file was not found, return null.
        if(null == file)
        {
            return null;
        }

        // A file that fails to parse as YAML is reported and treated as absent; read errors still
        // propagate as IOException.
        try
        {
            // Try to load the file
            conf.load(file);

            // Resource file exist, return it
            return file;
        }
        catch (InvalidConfigurationException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Get the specific file within contents directory.
     * 
     * @param filename The name of the file to get.
     * @return File instance or null.
     * @throws IOException
     */
    @Override
    protected File getSpecificFile(String filename) throws IOException {
        
        // Append the yml file extension
        filename += ".yml";
        
        File file = super.getSpecificFile(filename);
        YamlConfiguration conf = new YamlConfiguration();

        if(null == file)
        {
            return null;
        }

        // Same rule as getResourceFile: unparseable YAML gives null rather than an exception.
        try
        {
            conf.load(file);
            return file;
        }
        catch (InvalidConfigurationException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Create a file.
     * 
     * @param file
     *            The file that will be created.
     * @throws IOException Throws IOException if createNewFile() throws an
     *             IOException.
     */
    @Override
    public void create(File file) throws IOException {
        
        // Create new yml configuration.
        YamlConfiguration conf = new YamlConfiguration();

        // Does the file exist? cancel the creation
        if(file.exists())
        {
            // Existing files are never rewritten, so their contents survive.
            return;
        }

        // Call parent create method
        super.create(file);
        
        // Saving an empty configuration gives the new file valid YAML content, so the load that
        // follows succeeds.
        conf.save(file);
    }
    
    /**
     * Get the original file or the specific file given the file name or null.
     * 
     * @param filename The filename to use to get the file.
     * @return The file itself
     * @throws IOException Throw IOException if the File instance throws.
     */
    private File getFile(String filename) throws IOException {
        
        // If no filename was provided, return resource file
        if(null == filename)
        {
            // A null filename selects the main resource file instead of a named one.
            return this.getResourceFile();
        }

        // Otherwise, return the filename provided
        return this.getSpecificFile(filename);
    }

    /**
     * Get the YamlConfiguration instance given the filename.
     * 
     * @param filename The filename to use as persistence.
     * @return YamlConfiguration instance.
     * @throws IOException Throws IOException if create throws an IOException.
     * @throws InvalidConfigurationException Throws the exception if there is
     *             no persistence file or invalid configuration on the
     *             persistence YML file.
     */
    protected YamlConfiguration getConfig(String filename) throws IOException, InvalidConfigurationException
    {

        // Get the file to be used in to the configuration object
        File file = this.getFile(filename);
        YamlConfiguration conf = new YamlConfiguration();

        // Is there no file?
        if(null == file)
        {
            // Missing and unparseable files both arrive here as null and become one
            // InvalidConfigurationException.
            throw new InvalidConfigurationException("Invalid persistence file.", null);
        }

        // Return the configuration object loaded.
        conf.load(file);

        return conf;
    }
}
