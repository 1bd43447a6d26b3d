package info.jdictionary;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Stand-in for the host program's plugin interface, with only the calls its plugins implement:
 * the host hands a plugin its panel with construct, then starts it, and stops it on close.
 */
public interface Plugin {
    
    public void construct(JPanel componentToUse);
    
    public void start();
    
    public void stop();
    
    public ImageIcon getIcon();
    
}
