/*
 * Integration test: the characters Buffer returns must equal the UTF-8 dictionary source file
 * exactly, and Buffer must then report itself loaded.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class BufferIT {
    
    @Test
    public void loadsTheDictionaryTextFromTheProgramsJar() throws Exception {
        String text = new String(Files.readAllBytes(
            Paths.get("src/main/resources/dictionary/words/dictionary.txt")), "UTF-8");
        assertEquals(text, new String(Buffer.getBuffer()));
        assertTrue(Buffer.isBufferLoaded());
    }
    
}
