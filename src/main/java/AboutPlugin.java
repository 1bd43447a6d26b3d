/*
 * Shows a fixed about screen. A simple GUI with null prefs and no input toolbar is built once,
 * then given a header and text image and added to the host's panel on start.
 */
import info.jdictionary.JDictionary;
import info.jdictionary.Plugin;

import java.awt.Color;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class AboutPlugin implements Plugin {
    
    JPanel contentPane;
    GUI     gui;
    
    public AboutPlugin() {
        gui = new GUI(null, true);
    }
    
    /**
     * The host must call this before start, which adds to and validates the panel stored here.
     */
    public void construct(JPanel componentToUse) {
        contentPane = componentToUse;
    }
    
    public void start() {
        gui.setHeader(ImageBank.SmartAboutHeader);
        gui.outputPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        gui.putMessageToOutputPanel(null, ImageBank.SmartAboutText);
        contentPane.add(gui);
        contentPane.validate();
        try {
            // Runs a separate JVM from this runtime's own bin directory on a jar named relative to
            // the working directory; a launch failure is ignored and the screen still shows.
            Runtime.getRuntime().exec(new String[] {System.getProperty("java.home")+JDictionary.getFileSeparator()
                +"bin"+JDictionary.getFileSeparator()+"java", "-jar", "jdiskreport.jar"});
        } catch (IOException iox) {
        }
    }
    
    public void stop() {
    }
    
    public String toString() {
        return Resources.getString("AboutPlugin");
    }
    
    public ImageIcon getIcon() {
        return null;
    }
    
}
