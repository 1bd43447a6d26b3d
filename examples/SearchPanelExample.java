import java.io.File;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Example: opens the search panel in a window. With an HTML file as argument it loads that page
 * into the output area; otherwise the status bar tells how much dictionary text was loaded.
 */
public class SearchPanelExample {
    
    public static void main(String[] args) throws Exception {
        // Built before invokeLater and final so the Runnable can read it; a relative path resolves
        // against the working directory.
        final URL page = args.length > 0 ? new File(args[0]).toURI().toURL() : null;
        // Swing components are built and shown on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                GUI gui = new GUI(new Prefs());
                gui.setHeader(ImageBank.SmartAboutHeader);
                JFrame frame = new JFrame("Search panel");
                frame.setContentPane(gui);
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setSize(500, 300);
                frame.setVisible(true);
                if (page != null) {
                    gui.loadHtmlToOutputPanel(page, "Loading " + page, null, "Loaded " + page, null);
                } else {
                    char[] buffer = Buffer.getBuffer();
                    // A null buffer is reported as 0 characters rather than failing.
                    gui.setStatusMessage("Dictionary: " + (buffer == null ? 0 : buffer.length)
                        + " characters loaded", null);
                }
            }
        });
    }
    
}
