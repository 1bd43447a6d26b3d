/*
 * Loads a dictionary entry from a zip archive into one static char array shared by all callers.
 * The entry path is built from resource strings as directory/subdirectory/file name, inside the
 * archive at MySelf.getPath().
 */
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Buffer implements Serializable {
    
    static char[] buffer;
    static boolean bufferLoaded = false;
    
    /**
     * Returns null while no load has succeeded, and each call until then tries loadBuffer again.
     */
    public static char[] getBuffer() {
        if (!bufferLoaded) {
            loadBuffer();
        }
        return buffer;
    }
    
    public static boolean isBufferLoaded() {
        return bufferLoaded;
    }
    
    static void loadBuffer() {
        // On an IOException the buffer is set to null and the flag stays false, so a later
        // getBuffer retries; a missing entry also leaves the flag false.
        try (ZipFile zf = new ZipFile(MySelf.getPath())) {
            ZipEntry entry = zf.getEntry(Resources.getString("ResourcesDir")+"/"
                +Resources.getString("DictDir")+"/"+Resources.getString("DictFileName"));
            if (entry != null) {
                int offset = 0, loadedBytesCount = 0, entryLength=(int)entry.getSize();
                buffer = new char[entryLength];
                // The reader decodes with the platform's default charset.
                InputStreamReader isr = new InputStreamReader(zf.getInputStream(entry));
                while (loadedBytesCount < entryLength) {
                    entryLength = entryLength - loadedBytesCount;
                    offset = offset + loadedBytesCount;
                    loadedBytesCount = isr.read(buffer, offset, entryLength);
                    if (loadedBytesCount == -1) {
                        System.err.println("Buffer: Wrong thing happened when I attempted to unpack and load the dictionary database");
                        break;
                    }
                }
                bufferLoaded = true;
            }
        } catch (IOException iox) {
            buffer = null;
        }
    }
    
}
