import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Shows the page at the given URL in a scrolled, read-only editor pane; a page that can't be read
 * is reported, not thrown, and leaves the pane empty.
 */
public class HtmlPane extends JScrollPane {
    
    JEditorPane editorPane = new JEditorPane();
    
    public HtmlPane(URL url) {
        // Read-only, so the pane only displays the page.
        editorPane.setEditable(false);
        try {
            editorPane.setPage(url);
        } catch (IOException iox) {
            System.err.println("HtmlPane: I could not load the page " + url);
        }
        // Set even after a failed load, so an empty pane still shows.
        setViewportView(editorPane);
    }
    
}
