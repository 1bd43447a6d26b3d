/**
 * The user's choices that the search panel and the expression chooser restore and write back.
 */
public class Prefs {
    
    /**
     * A new Prefs holds null names and text and index 0.
     */
    String selectedExpressionTypeButtonName;
    int comboExpressionComboBoxSelectedIndex;
    String textFieldContent;
    
}
