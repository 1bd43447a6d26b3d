import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;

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
        SwingUtilities.invokeAndWait(() -> { });
        assertSame(plugin.gui, panel.getComponent(0));
        assertSame(ImageBank.SmartAboutHeader, plugin.gui.headerLabel.getIcon());
        assertEquals(Color.black, ((LineBorder)plugin.gui.outputPanel.getBorder()).getLineColor());
        assertSame(ImageBank.SmartAboutText, ((JLabel)plugin.gui.outputPanel.getComponent(0)).getIcon());
        assertEquals("About", plugin.toString());
    }
    
}
