import java.util.ResourceBundle;

/**
 * Gives the texts and names that the code asks for by key, read from the strings bundle.
 */
public class Resources {
    
    /**
     * Loaded once; a missing key throws MissingResourceException.
     */
    static ResourceBundle bundle = ResourceBundle.getBundle("strings");
    
    public static String getString(String key) {
        return bundle.getString(key);
    }
    
}
