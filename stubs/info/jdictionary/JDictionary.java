package info.jdictionary;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the host program: it does only the host's part for one plugin. It loads the plugin
 * class named by the first argument (AboutPlugin when none is given), puts a panel into a window
 * titled with the plugin's name, constructs and starts the plugin, and stops it on close.
 */
public class JDictionary {
    
    public static String getFileSeparator() {
        return File.separator;
    }
    
    public static void main(String[] args) throws Exception {
        final Plugin plugin = (Plugin)Class.forName(args.length > 0 ? args[0] : "AboutPlugin")
            .getDeclaredConstructor().newInstance();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame(plugin.toString());
                JPanel panel = new JPanel(new BorderLayout());
                frame.setContentPane(panel);
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        plugin.stop();
                    }
                });
                plugin.construct(panel);
                plugin.start();
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
    
}
