import java.io.File;
import java.net.URI;

/**
 * Tells where the program's own classes are loaded from.
 */
public class MySelf {
    
    /**
     * The path of the jar file (or folder) that holds this class.
     */
    public static String getPath() {
        // Going through a URI decodes escapes such as %20, so paths with spaces come out right.
        return new File(URI.create(MySelf.class.getProtectionDomain().getCodeSource().getLocation()
            .toString())).getPath();
    }
    
}
