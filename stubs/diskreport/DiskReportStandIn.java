package diskreport;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Stand-in for jdiskreport.jar, the outside program that AboutPlugin launches: it only opens a
 * small window that says what it is.
 */
public class DiskReportStandIn {
    
    public static void main(String[] args) {
        JFrame frame = new JFrame("jdiskreport.jar");
        frame.add(new JLabel("Stand-in for jdiskreport.jar", SwingConstants.CENTER));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(300, 100);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
    
}
