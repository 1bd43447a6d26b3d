import javax.swing.ImageIcon;

/**
 * The larger images of the about screen, loaded from the program's archive.
 */
public class ImageBank {
    
    /**
     * Paths are relative to this class's package, here the classpath root.
     */
    public static ImageIcon SmartAboutHeader = new ImageIcon(ImageBank.class.getResource("images/SmartAboutHeader.png"));
    public static ImageIcon SmartAboutText = new ImageIcon(ImageBank.class.getResource("images/SmartAboutText.png"));
    
}
