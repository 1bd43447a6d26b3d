/*
 * Toolbar of three grouped radio buttons and a combo box that record the chosen kind of search
 * expression in a shared Prefs object. Each button's component name is the value stored in
 * prefs.selectedExpressionTypeButtonName, and the combo's index goes to
 * prefs.comboExpressionComboBoxSelectedIndex. The constructor restores both from prefs before
 * wiring listeners, and the combo box is enabled only while the "combo" button is the chosen one.
 */
import java.awt.event.ActionEvent;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JToolBar;

/**
 * This class provides toolbar control for choosing on GUI type of expression user searches for in
 * dictionary: combo, regexp or joker.
 */
public class ExpressionTypeChooserToolBar extends JToolBar  {
    
    Prefs prefs;
    JRadioButton  comboExpressionButton = new JRadioButton();
    JRadioButton  regexpButton = new JRadioButton();
    JRadioButton  jokerButton = new JRadioButton();
    JButton huhh = new JButton();
    JComboBox  comboExpressionComboBox = new JComboBox();
    ButtonGroup expressionTypeChoosersGroup = new ButtonGroup();
    
    public ExpressionTypeChooserToolBar(Prefs prefs) {
        this.prefs = prefs;
        setFloatable(false);
        putClientProperty("JToolBar.isRollover",Boolean.TRUE);
        comboExpressionButton.setText(Resources.getString("GivenWord"));
        regexpButton.setText(Resources.getString("Regexp"));
        jokerButton.setText(Resources.getString("Joker"));
        // These names, not the localized labels, are the keys saved in prefs and matched by
        // restoreSavedState.
        comboExpressionButton.setName("combo");
        regexpButton.setName("regexp");
        jokerButton.setName("joker");
        comboExpressionComboBox.addItem(Resources.getString("Complete"));
        comboExpressionComboBox.addItem(Resources.getString("Front"));
        comboExpressionComboBox.addItem(Resources.getString("End"));
        comboExpressionComboBox.addItem(Resources.getString("Middle"));
        huhh.setText(Resources.getString("Huhh"));
        huhh.setIcon(IconBank.help);
        expressionTypeChoosersGroup.add(jokerButton);
        expressionTypeChoosersGroup.add(regexpButton);
        expressionTypeChoosersGroup.add(comboExpressionButton);
        // Runs before any listener is attached, so restoring the combo index does not call
        // comboExpressionComboBox_actionPerformed; the group must already hold all three buttons
        // for the name lookup.
        restoreSavedState();
        // restoreSavedState always leaves one button selected, so this disables the combo for a
        // restored "regexp" or "joker" and for the joker fallback.
        if (!comboExpressionButton.isSelected()) {
            comboExpressionComboBox.setEnabled(false);
        }
        jokerButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                button_actionPerformed(e);
            }
        });
        regexpButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                button_actionPerformed(e);
            }
        });
        comboExpressionButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                button_actionPerformed(e);
            }
        });
        comboExpressionComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                comboExpressionComboBox_actionPerformed(e);
            }
        });
        add(jokerButton, null);
        add(regexpButton, null);
        add(comboExpressionButton, null);
        add(comboExpressionComboBox, null);
        add(huhh, null);
    }
    
    /**
     * This method returns name of radio button that is now selected. It can be either "combo"
     * or "regexp" or "joker".
     */
    public String getSelectedName() {
        // Reads prefs, not the buttons; button_actionPerformed and restoreSavedState keep the two
        // in step.
        return prefs.selectedExpressionTypeButtonName;
    }
    
    /**
     * Shared by all three radio buttons: saves the clicked button's name if it ended up selected,
     * then enables the combo box only when that button is "combo".
     */
    void button_actionPerformed(ActionEvent e) {
        JRadioButton r = (JRadioButton)e.getSource();
        if (r.isSelected()) {
            prefs.selectedExpressionTypeButtonName = r.getName();
        }
        if (r.getName().equals("combo")) {
            comboExpressionComboBox.setEnabled(true);
        } else {
            comboExpressionComboBox.setEnabled(false);
        }
    }
    
    void comboExpressionComboBox_actionPerformed(ActionEvent e) {
        JComboBox cb = (JComboBox)e.getSource();
        // Index 0 to 3 maps to Complete, Front, End, Middle, in the order they were added in the
        // constructor.
        prefs.comboExpressionComboBoxSelectedIndex = cb.getSelectedIndex();
    }
    
    /**
     * The saved combo index must lie between -1 and 3, or JComboBox.setSelectedIndex throws
     * IllegalArgumentException. A saved name of null, or one matching no button, selects joker and
     * writes "joker" back, so prefs then holds one of the three names.
     */
    void restoreSavedState() {
        comboExpressionComboBox.setSelectedIndex(prefs.comboExpressionComboBoxSelectedIndex);
        Enumeration buttons = expressionTypeChoosersGroup.getElements();
        JRadioButton r;
        while (buttons.hasMoreElements()) {
            r = (JRadioButton)buttons.nextElement();
            // Example: a saved "regexp" selects regexpButton and returns early, skipping the joker
            // fallback.
            if (r.getName().equals(prefs.selectedExpressionTypeButtonName)) {
                r.setSelected(true);
                return;
            }
        }
        prefs.selectedExpressionTypeButtonName = jokerButton.getName();
        jokerButton.setSelected(true);
    }
    
}
