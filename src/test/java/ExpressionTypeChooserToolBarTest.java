/*
 * Tests how ExpressionTypeChooserToolBar reads and writes Prefs. A saved button name and combo
 * index are restored on construction, an unrecognised name is replaced by joker in the prefs
 * themselves, and each click or selection is written straight back. The combo box stays enabled
 * only while the combo button is selected.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExpressionTypeChooserToolBarTest {
    
    @Test
    public void restoresTheSavedChoiceAndKind() {
        Prefs prefs = new Prefs();
        prefs.selectedExpressionTypeButtonName = "combo";
        prefs.comboExpressionComboBoxSelectedIndex = 2;
        // Restoring happens in the constructor, so the prefs must be filled in before it runs.
        ExpressionTypeChooserToolBar toolBar = new ExpressionTypeChooserToolBar(prefs);
        assertTrue(toolBar.comboExpressionButton.isSelected());
        assertTrue(toolBar.comboExpressionComboBox.isEnabled());
        assertEquals(2, toolBar.comboExpressionComboBox.getSelectedIndex());
        assertEquals("combo", toolBar.getSelectedName());
    }
    
    @Test
    public void unknownSavedNameFallsBackToJoker() {
        Prefs prefs = new Prefs();
        prefs.selectedExpressionTypeButtonName = "unknown";
        ExpressionTypeChooserToolBar toolBar = new ExpressionTypeChooserToolBar(prefs);
        assertTrue(toolBar.jokerButton.isSelected());
        // The fallback is written back into prefs, not only shown by selecting the joker button.
        assertEquals("joker", prefs.selectedExpressionTypeButtonName);
        assertFalse(toolBar.comboExpressionComboBox.isEnabled());
    }
    
    @Test
    public void choicesAreWrittenIntoPrefs() {
        Prefs prefs = new Prefs();
        ExpressionTypeChooserToolBar toolBar = new ExpressionTypeChooserToolBar(prefs);
        // doClick runs the action listeners on the calling thread, so prefs are already updated
        // when the next line checks them.
        toolBar.comboExpressionButton.doClick();
        assertEquals("combo", prefs.selectedExpressionTypeButtonName);
        assertTrue(toolBar.comboExpressionComboBox.isEnabled());
        // setSelectedIndex notifies the box's listeners synchronously, so the index reaches prefs
        // without waiting on the event queue.
        toolBar.comboExpressionComboBox.setSelectedIndex(3);
        assertEquals(3, prefs.comboExpressionComboBoxSelectedIndex);
        toolBar.regexpButton.doClick();
        assertEquals("regexp", prefs.selectedExpressionTypeButtonName);
        assertFalse(toolBar.comboExpressionComboBox.isEnabled());
    }
    
}
