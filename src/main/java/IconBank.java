import javax.swing.ImageIcon;

/**
 * The small icons of the search panel's buttons and labels, loaded from the program's archive.
 */
public class IconBank {
    
    /**
     * A missing image makes getResource return null, which fails loading this class.
     */
    public static ImageIcon help = new ImageIcon(IconBank.class.getResource("images/help.png"));
    public static ImageIcon rightArrows = new ImageIcon(IconBank.class.getResource("images/rightArrows.png"));
    public static ImageIcon paste = new ImageIcon(IconBank.class.getResource("images/paste.png"));
    public static ImageIcon magnify = new ImageIcon(IconBank.class.getResource("images/magnify.png"));
    
}
