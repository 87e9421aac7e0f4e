/*
 * Holds the client settings in one static Properties table that every caller shares. load()
 * empties the table and refills it from the file if the file exists, so a first run starts with no
 * keys. Each setProperty() writes the whole table back out.
 */
package pl.elletec.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The client's settings, kept in ElleTec/config.properties and written on every change.
 */
public class Configuration {

    private static final File FILE = new File("ElleTec/config.properties");
    private static final Properties PROPERTIES = new Properties();

    public static void load() throws IOException {
        // Clearing first means a key deleted from the file disappears on reload instead of
        // lingering from the previous load.
        PROPERTIES.clear();
        if (FILE.exists()) {
            try (InputStream in = new FileInputStream(FILE)) {
                PROPERTIES.load(in);
            }
        }
    }

    /**
     * A key that was never set reads as the string "null".
     */
    public static String getProperty(String key) {
        return PROPERTIES.getProperty(key, "null");
    }

    public static synchronized void setProperty(String key, String value) {
        PROPERTIES.setProperty(key, value);
        // Creates the ElleTec folder on the first save; without it, opening the FileOutputStream
        // would fail because the directory does not exist.
        FILE.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(FILE)) {
            PROPERTIES.store(out, "ElleTec");
        } catch (IOException e) {
            // A failed write is only logged; the new value stays in memory, so getProperty returns
            // it until the next load().
            System.err.println("Error: " + e.getMessage());
        }
    }
}
