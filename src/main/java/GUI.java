/*
 * Builds a vertically stacked panel: a header image, an optional input toolbar, and a lower panel
 * holding an output area, a status bar and, on demand, an ExpressionTypeChooserToolBar. With
 * simpleGUI false, pressing the mouse in, focusing, typing into or pasting into the text field
 * shows the chooser, and Enter or the find button hides it again. The
 * expressionTypeChooserToolBarVisible flag records which of these states lowerPanel is in. The
 * output and status methods work through SwingUtilities.invokeLater, so they run on the event
 * thread in the order they were queued.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

public class GUI extends JPanel {
    
    /**
     * Read only when simpleGUI is false, for the saved field text and the chooser toolbar, so it
     * may be null in simple mode.
     */
    Prefs prefs;
    /**
     * The system clipboard is looked up once, when the panel is created, and reused by
     * getTextFromClipboard.
     */
    Clipboard sysBoard = getToolkit().getSystemClipboard();
    
    JPanel headerPanel = new JPanel();
    JPanel lowerPanel = new JPanel();
    JPanel outputPanel = new JPanel();
    JLabel headerLabel = new JLabel();
    JLabel     wordToFindLabel = new JLabel();
    JToolBar   inputToolBar = new JToolBar();
    JToolBar   statusBar = new JToolBar();
    JToolBar upperStatusBar = new JToolBar();
    JButton  findButton = new JButton();
    JButton     pasteButton = new JButton();
    JTextField inputTextField = new JTextField();
    
    /**
     * Created only when simpleGUI is false; it stays null otherwise.
     */
    ExpressionTypeChooserToolBar expressionTypeChooserToolBar;
    /**
     * True while the chooser toolbar is a child of lowerPanel. Only showExpressionChooser and
     * removeExpressionChooser change it, so repeated calls never add or remove it twice.
     */
    boolean expressionTypeChooserToolBarVisible = false;
    /**
     * When true, jbInit builds no input toolbar, chooser, buttons or text-field listeners, leaving
     * only the header and the lower panel.
     */
    boolean simpleGUI;
    TitledBorder titledBorder1;
    BorderLayout headerPanelLayout = new BorderLayout();
    BorderLayout outputPanelLayout = new BorderLayout();
    BorderLayout lowerPanelLayout = new BorderLayout();
    /**
     * Stacks children top to bottom in the order they are added: header, input toolbar if any,
     * then lower panel.
     */
    BoxLayout boxLayout = new BoxLayout(this, BoxLayout.Y_AXIS);
    
    public GUI(Prefs prefs) {
        this(prefs, false);
    }
    
    public GUI(Prefs prefs, boolean simpleGUI) {
        this.prefs = prefs;
        this.simpleGUI = simpleGUI;
        try {
            // Any exception thrown while building is printed and swallowed, so the constructor
            // returns a panel built only up to the failing step.
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception {
        setLayout(boxLayout);
        setForeground(Color.gray);
        // BoxLayout lines children up by alignmentX, so this panel and its children all use 0 to
        // keep their left edges together.
        setAlignmentX((float) 0.0);
        setAlignmentY((float) 0.0);
        setBorder(BorderFactory.createLineBorder(Color.black));
        setMinimumSize(new Dimension(380, 150));
        setPreferredSize(new Dimension(380, 150));
        headerLabel.setAlignmentY((float) 0.0);
        headerLabel.setMaximumSize(new Dimension(450, 50));
        headerLabel.setMinimumSize(new Dimension(450, 50));
        headerLabel.setPreferredSize(new Dimension(450, 50));
        headerLabel.setIconTextGap(0);
        headerLabel.setVerticalAlignment(SwingConstants.TOP);
        headerPanel.setBackground(Color.white);
        headerPanel.setAlignmentX((float) 0.0);
        headerPanel.setAlignmentY((float) 0.0);
        // The header stretches across while its height stays at 50.
        headerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 50));
        headerPanel.setMinimumSize(new Dimension(300, 50));
        headerPanel.setPreferredSize(new Dimension(300, 50));
        headerPanel.setLayout(headerPanelLayout);
        headerPanel.add(headerLabel, BorderLayout.CENTER);
        if (!simpleGUI) {
            // The toolbar reads prefs in its constructor, so prefs must be non-null on this path.
            expressionTypeChooserToolBar = new ExpressionTypeChooserToolBar(prefs);
            findButton.setAlignmentY((float) 0.0);
            findButton.setMaximumSize(new Dimension(79, 25));
            findButton.setMinimumSize(new Dimension(50, 25));
            findButton.setPreferredSize(new Dimension(50, 25));
            findButton.setToolTipText(Resources.getString("GoToolTip"));
            findButton.setIcon(IconBank.rightArrows);
            findButton.setMargin(new Insets(2, 2, 2, 2));
            findButton.setText(Resources.getString("Go"));
            findButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    findButton_actionPerformed(e);
                }
            });
            pasteButton.setAlignmentY((float) 0.0);
            pasteButton.setMaximumSize(new Dimension(79, 25));
            pasteButton.setMinimumSize(new Dimension(35, 25));
            pasteButton.setPreferredSize(new Dimension(35, 25));
            pasteButton.setToolTipText(Resources.getString("PasteToolTip"));
            pasteButton.setIcon(IconBank.paste);
            pasteButton.setMargin(new Insets(2, 2, 2, 2));
            pasteButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    pasteButton_actionPerformed(e);
                }
            });
            inputTextField.setAlignmentX((float) 0.0);
            inputTextField.setAlignmentY((float) 0.0);
            // The large maximum width lets the field take the spare width of the toolbar row,
            // while the height stays at one line of 25.
            inputTextField.setMaximumSize(new Dimension(26000, 25));
            inputTextField.setMinimumSize(new Dimension(63, 25));
            inputTextField.setPreferredSize(new Dimension(210, 25));
            // Restores the last saved search text from prefs.
            inputTextField.setText(prefs.textFieldContent);
            inputTextField.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    inputTextField_mousePressed(e);
                }
            });
            inputTextField.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    inputTextField_actionPerformed(e);
                }
            });
            inputTextField.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyTyped(KeyEvent e) {
                    inputTextField_keyTyped(e);
                }
            });
            inputTextField.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(FocusEvent e) {
                    inputTextField_focusGained(e);
                }
            });
            expressionTypeChooserToolBar.putClientProperty("JToolBar.isRollover",Boolean.TRUE);
            inputToolBar.putClientProperty("JToolBar.isRollover",Boolean.TRUE);
            inputToolBar.setAlignmentX((float) 0.0);
            inputToolBar.setBorder(BorderFactory.createEtchedBorder());
            inputToolBar.setFloatable(false);
            inputToolBar.add(wordToFindLabel, null);
            inputToolBar.add(inputTextField, null);
            inputToolBar.add(pasteButton, null);
            inputToolBar.add(findButton, null);
            inputToolBar.putClientProperty("JToolBar.isRollover",Boolean.TRUE);
        }
        statusBar.setAlignmentX((float) 0.0);
        statusBar.setAlignmentY((float) 0.0);
        statusBar.setFloatable(false);
        outputPanel.setLayout(outputPanelLayout);
        outputPanel.setBackground(Color.white);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanel.setBackground(Color.white);
        lowerPanel.setAlignmentX((float) 0.0);
        lowerPanel.setAlignmentY((float) 0.0);
        // outputPanel fills the centre; the chooser goes to NORTH and the status bar to SOUTH only
        // when they are added later.
        lowerPanel.add(outputPanel, BorderLayout.CENTER);
        wordToFindLabel.setAlignmentY((float) 0.0);
        wordToFindLabel.setMaximumSize(new Dimension(150, 24));
        wordToFindLabel.setMinimumSize(new Dimension(100, 24));
        wordToFindLabel.setIcon(IconBank.magnify);
        wordToFindLabel.setIconTextGap(0);
        add(headerPanel, null);
        if (!simpleGUI) add(inputToolBar, null);
        add(lowerPanel, null);
    }
    
    /**
     * Attempts to read string data from clipboard. Returns null if clipboard does not contain string.
     */
    public String getTextFromClipboard() {
        Transferable data = sysBoard.getContents(this);
        String incoming = null;
        if (data != null) {
            try {
                // Throws UnsupportedFlavorException when the clipboard holds no text, which leaves
                // incoming null; an IOException is logged and also yields null.
                incoming = (String)data.getTransferData(DataFlavor.stringFlavor);
            } catch(IOException iox) {
                System.out.println("getTextFronClipboard: IOException");
            } catch(UnsupportedFlavorException uex) { }
        }
        
        return incoming;
    }
    
    public void setStatusMessage(final String message, final ImageIcon icon) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The bar is emptied and refilled on each call, so only the latest message shows.
                statusBar.removeAll();
                JLabel statusLabel = new JLabel(message, icon, SwingConstants.CENTER);
                statusBar.add(statusLabel);
                // Re-added on every call because putMessageToOutputPanel removes the status bar
                // from lowerPanel.
                lowerPanel.add(statusBar, BorderLayout.SOUTH);
                lowerPanel.validate();
            }
        });
    }
    
    /**
     * Same as the two-argument form, but appends component, for example a button, after the
     * message label.
     */
    public void setStatusMessage(final String message, final ImageIcon icon, final Component component) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                statusBar.removeAll();
                JLabel statusLabel = new JLabel(message, icon, SwingConstants.CENTER);
                statusBar.add(statusLabel);
                statusBar.add(component);
                lowerPanel.add(statusBar, BorderLayout.SOUTH);
                lowerPanel.validate();
            }
        });
    }
    
    void inputTextField_focusGained(FocusEvent e) {
        showExpressionChooser();
    }
    
    void inputTextField_keyTyped(KeyEvent e) {
        // Enter fires the field's action, which hides the chooser; skipping '\n' keeps that typed
        // Enter from showing it again.
        if (e.getKeyChar() != '\n') {
            showExpressionChooser();
        }
    }
    
    public void setHeader(ImageIcon headerImageIcon) {
        headerLabel.setIcon(headerImageIcon);
    }
    
    /**
     * Attempts to add expressionTypeChooser panel's if they were not previously added.
     */
    public  void showExpressionChooser() {
        // Needs expressionTypeChooserToolBar, which exists only when simpleGUI is false; every
        // caller shown is a listener attached only in that mode.
        if (!expressionTypeChooserToolBarVisible) {
            lowerPanel.add(expressionTypeChooserToolBar, BorderLayout.NORTH);
            // Validating lowerPanel lays out the newly added toolbar right away instead of waiting
            // for the next layout pass.
            lowerPanel.validate();
            expressionTypeChooserToolBarVisible = true;
        }
    }
    
    /**
     * Attempts to remove expressionTypeChooser panel's (if they were not removed previously).
     */
    public void removeExpressionChooser() {
        if (expressionTypeChooserToolBarVisible) {
            lowerPanel.remove(expressionTypeChooserToolBar);
            lowerPanel.validate();
            expressionTypeChooserToolBarVisible = false;
        }
    }
    
    /**
     * Starting a search with the button or with Enter in the field hides the chooser.
     */
    void findButton_actionPerformed(ActionEvent e) {
        removeExpressionChooser();
    }
    
    void inputTextField_actionPerformed(ActionEvent e) {
        removeExpressionChooser();
    }
    
    void pasteButton_actionPerformed(ActionEvent e) {
        // A null result, when the clipboard holds no text, keeps the current field text; the
        // chooser is shown either way.
        String clipboardText = getTextFromClipboard();
        if (clipboardText != null) {
            inputTextField.setText(clipboardText);
        }
        showExpressionChooser();
    }
    
    public void loadHtmlToOutputPanel(final URL url,final String loadingMessage,final ImageIcon loadingMessageIcon
    ,final String statusBarMessage,final ImageIcon statusBarMessageIcon) {
        // Queued first, so the loading message appears before the HTML pane replaces it.
        putMessageToOutputPanel(loadingMessage, loadingMessageIcon);
        (new Thread() {
            public void run() {
                // The background thread only queues work: the HtmlPane is built and swapped in on
                // the event thread after the loading message, and the status message is queued
                // after that.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        HtmlPane htmlPane = new HtmlPane(url);
                        outputPanel.removeAll();
                        outputPanel.add(htmlPane);
                        outputPanel.validate();
                        // This re-adds the status bar that putMessageToOutputPanel removed while
                        // loading.
                        setStatusMessage(statusBarMessage, statusBarMessageIcon);
                    }
                });
            }
        }).start();
    }
    
    public void putMessageToOutputPanel(final String message,final ImageIcon icon) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // A plain message drops the status bar; a later setStatusMessage puts it back.
                lowerPanel.remove(statusBar);
                outputPanel.removeAll();
                outputPanel.setBackground(Color.white);
                // Either argument may be null, as when AboutPlugin passes an image with null text;
                // the label then shows only the other.
                JLabel messageLabel = new JLabel(message, icon, SwingConstants.CENTER);
                outputPanel.add(messageLabel);
                // lowerPanel is validated, not just outputPanel, because removing the status bar
                // changes lowerPanel's own layout.
                lowerPanel.validate();
            }
        });
    }
    
    void inputTextField_mousePressed(MouseEvent e) {
        showExpressionChooser();
    }
    
}
