/*
 * Tests AboutPlugin's start against a plain JPanel standing as the host. The first test lets the
 * event queue drain and then checks the about screen's header, border, text image and name. The
 * second points java.home at a temporary folder that holds a script named java, starts the plugin,
 * and reads back the arguments the script recorded.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.junit.Test;

public class AboutPluginTest {
    
    @Test
    public void startPutsTheAboutScreenIntoTheHostsPanel() throws Exception {
        AboutPlugin plugin = new AboutPlugin();
        JPanel panel = new JPanel();
        plugin.construct(panel);
        plugin.start();
        // An empty invokeAndWait returns only after everything queued before it on the event
        // thread has run, so the checks see the screen start built.
        SwingUtilities.invokeAndWait(() -> { });
        assertSame(plugin.gui, panel.getComponent(0));
        assertSame(ImageBank.SmartAboutHeader, plugin.gui.headerLabel.getIcon());
        assertEquals(Color.black, ((LineBorder)plugin.gui.outputPanel.getBorder()).getLineColor());
        assertSame(ImageBank.SmartAboutText, ((JLabel)plugin.gui.outputPanel.getComponent(0)).getIcon());
        assertEquals("About", plugin.toString());
    }
    
    @Test
    public void startLaunchesTheOutsideJarWithTheJavaOfAHomeWhosePathHasASpace() throws Exception {
        // The folder prefix contains a space, so the launch must keep the java path whole.
        File bin = new File(Files.createTempDirectory("java home").toFile(), "bin");
        bin.mkdir();
        File java = new File(bin, "java");
        // The script echoes its arguments into java.args beside itself, as one line.
        Files.write(java.toPath(), "#!/bin/sh\necho \"$@\" > \"$0.args\"\n".getBytes());
        java.setExecutable(true);
        AboutPlugin plugin = new AboutPlugin();
        plugin.construct(new JPanel());
        String javaHome = System.getProperty("java.home");
        // The parent of bin is the fake home, so home/bin/java resolves to the script.
        System.setProperty("java.home", bin.getParent());
        try {
            plugin.start();
        } finally {
            // Restored in finally so later tests get the real home even if start throws.
            System.setProperty("java.home", javaHome);
        }
        File args = new File(bin, "java.args");
        // The launched process runs on its own; this polls up to 50 times at 100 ms, about 5
        // seconds, until the file has content.
        for (int i = 0; i < 50 && args.length() == 0; i++) {
            Thread.sleep(100);
        }
        // echo joins the arguments with single spaces and ends the line with a newline.
        assertEquals("-jar jdiskreport.jar\n", new String(Files.readAllBytes(args.toPath())));
    }
    
}
