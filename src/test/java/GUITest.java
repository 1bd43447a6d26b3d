/*
 * Tests GUI, each test with a fresh Prefs. It covers how focus, mouse presses, typing and
 * searching show and hide the expression chooser inside lowerPanel, how paste copies clipboard
 * text, how status messages rebuild the status bar and an output message removes it, and how a
 * loaded HTML page appears. Listeners are called directly or events dispatched on the test thread,
 * and work the GUI queues on the event thread is awaited with an empty invokeAndWait.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GUITest {
    
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    
    /**
     * JUnit makes a new GUITest per test method, so each test gets its own GUI.
     */
    GUI gui = new GUI(new Prefs());
    
    void assertChooserShown(boolean shown) {
        // The chooser counts as shown only while lowerPanel is its direct parent.
        assertEquals(shown, gui.expressionTypeChooserToolBar.getParent() == gui.lowerPanel);
    }
    
    void typeKey(char key) {
        for (KeyListener listener : gui.inputTextField.getKeyListeners()) {
            // A KEY_TYPED event carries only the character, so the key code must be VK_UNDEFINED;
            // calling the listeners directly needs no focus.
            listener.keyTyped(new KeyEvent(gui.inputTextField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key));
        }
    }
    
    void waitForEventThread() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }
    
    String statusText() {
        // The first child of the status bar is the label that holds the message text.
        return ((JLabel)gui.statusBar.getComponent(0)).getText();
    }
    
    @Test
    public void inputShowsTheChooserAndSearchHidesIt() {
        Prefs prefs = new Prefs();
        prefs.textFieldContent = "saved";
        assertEquals("saved", new GUI(prefs).inputTextField.getText());
        JTextField field = gui.inputTextField;
        for (FocusListener listener : field.getFocusListeners()) {
            listener.focusGained(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
        }
        assertChooserShown(true);
        gui.findButton.doClick();
        assertChooserShown(false);
        // dispatchEvent hands the press to the field's mouse listeners without real input.
        field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
        assertChooserShown(true);
        field.postActionEvent();
        assertChooserShown(false);
        // A typed Enter must leave the chooser hidden, while any other character, as the next step
        // shows, brings it back.
        typeKey('\n');
        assertChooserShown(false);
        typeKey('a');
        assertChooserShown(true);
    }
    
    @Test
    public void pastePutsTheClipboardsTextIntoTheField() {
        gui.sysBoard.setContents(new StringSelection("pasted"), null);
        gui.pasteButton.doClick();
        assertEquals("pasted", gui.inputTextField.getText());
        assertChooserShown(true);
        // A transferable that offers no flavours: paste must keep the earlier text and not throw.
        gui.sysBoard.setContents(new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[0];
            }
            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return false;
            }
            public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
                throw new UnsupportedFlavorException(flavor);
            }
        }, null);
        gui.pasteButton.doClick();
        assertEquals("pasted", gui.inputTextField.getText());
    }
    
    @Test
    public void statusMessagesReplaceTheBarAndAMessageHidesIt() throws Exception {
        // The extra component is added after the label, giving two children; the next call without
        // one rebuilds the bar with only the label.
        gui.setStatusMessage("first", null, new JButton());
        waitForEventThread();
        assertEquals(2, gui.statusBar.getComponentCount());
        gui.setStatusMessage("second", null);
        waitForEventThread();
        assertEquals(1, gui.statusBar.getComponentCount());
        assertEquals("second", statusText());
        assertSame(gui.lowerPanel, gui.statusBar.getParent());
        gui.putMessageToOutputPanel("message", null);
        waitForEventThread();
        // Putting a message into the output panel detaches the status bar from lowerPanel.
        assertNull(gui.statusBar.getParent());
        assertEquals("message", ((JLabel)gui.outputPanel.getComponent(0)).getText());
    }
    
    @Test
    public void loadedPageShowsInAnHtmlPaneWithItsStatus() throws Exception {
        File page = folder.newFile("page.html");
        Files.write(page.toPath(), "<html><body>Hello</body></html>".getBytes("UTF-8"));
        URL url = page.toURI().toURL();
        gui.loadHtmlToOutputPanel(url, "Loading", null, "Loaded", null);
        waitForEventThread();
        // Loading finishes off the event thread, so this polls up to 50 times at 100 ms, draining
        // the queue after each sleep.
        for (int tries = 0; tries < 50 && !(gui.outputPanel.getComponent(0) instanceof HtmlPane); tries++) {
            Thread.sleep(100);
            waitForEventThread();
        }
        // One more drain so that work queued after the pane appeared has run before the checks.
        waitForEventThread();
        HtmlPane htmlPane = (HtmlPane)gui.outputPanel.getComponent(0);
        assertEquals(url, htmlPane.editorPane.getPage());
        assertEquals("Loaded", statusText());
    }
    
}
