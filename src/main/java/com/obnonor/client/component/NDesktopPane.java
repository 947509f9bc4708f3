package com.obnonor.client.component;

import com.obnonor.client.ApplicationContext;
import com.obnonor.client.ClientSession;
import com.obnonor.client.displayservice.DisplayService;
import com.obnonor.client.stylesheet.Style;
import com.obnonor.client.visualeditor.VisualEditor;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * I am a container that manages a set of windows
 * I keep modal dialogs on a separate panel above the other windows
 */
public class NDesktopPane extends NDialogPane 
{
	public boolean isValidateRoot()
	{
		return _isValidateRoot;
	}
	
	public boolean isDragRoot()
	{
		return _isDragRoot;
	}
	
	public int getWindowOrder(NWindow window)
	{
		// Position follows the order of addWindow calls, or -1 if the window was never added or
		// has been removed.
		return _windows.indexOf(window);
	}
	
	public static NDesktopPane createRootPane(ApplicationContext ac)
	{
		return new NDesktopPane(ac, ROOT_PANE);
	}

	//////////////////////
	// GUI CREATION
	//////////////////////	
	
	/**
	 * Create and connect component GUI
	 * Subclasses may further edit this GUI hierarchy
	 */	
	protected void createContent()
	{
		_glassPane = new NGlassPane(getApplicationContext());
		add(_glassPane);
		_glassPane.setBackgroundPattern(Style.TRANSPARENT_COLOR);
		_glassPane.setVisible(false);

		_modalDialogPanel = new NDialogPane(getApplicationContext());
		_modalDialogPanel._isFocusRoot = true;
		// Clicks on the panel outside a dialog reach mousePressed, which beeps.
		_modalDialogPanel.addMouseListener(this);
		// Index 0 puts the modal panel ahead of the glass pane and the layered pane, so it stacks
		// above both.
		add(_modalDialogPanel, 0);
		_modalDialogPanel.setBackgroundPattern(Style.TRANSPARENT_COLOR);
		_modalDialogPanel.setVisible(false);

		_layeredPane = new NLayeredPane(getApplicationContext());
		_layeredPane.setIgnoreEvents(true);
		_layeredPane.setBackgroundPattern(Style.TRANSPARENT_COLOR);
		_layeredPane.setOptimizedDrawingEnabled(false);

		add(_layeredPane);
	
		_contentPane = new NPanel(getApplicationContext());
		_contentPane.setIgnoreEvents(true);
		_contentPane.setBackgroundPattern(Style.TRANSPARENT_COLOR);
		_contentPane.setLayout(new NFlowLayout(NFlowLayout.LEFT));

		_layeredPane.setBasePane(_contentPane);
	}
	
	//////////////////////
	// CONSTRUCTORS
	//////////////////////


	private boolean _isDragRoot = false;
	/**
	 * This field and _modalDialogPanel must stay without an initializer. createContent sets them
	 * during the super constructor, and an initializer, even "= null", would run afterwards and
	 * overwrite them.
	 */
	private NPanel _contentPane;
	private Vector _windows = new Vector(); 

	private static final int ROOT_PANE = 1;
	private static final int DESKTOP_PANE = 2;
	private NDialogPane _modalDialogPanel;
	
	private boolean _useBuffer=false;
	private boolean _isValidateRoot = false;

	// Shown modal dialogs, the topmost last
	private Vector _modalDialogs = new Vector();
	
	private NDesktopPane(ApplicationContext ac, int type)
	{
		super(ac);
		// Only createRootPane builds a root pane, and only a root pane buffers, acts as validate
		// root and acts as drag root.
		if (type==ROOT_PANE)
		{
			_useBuffer=true;
			_isValidateRoot = true;
			_isDragRoot = true;
		}
	}
	
	public NDesktopPane(ApplicationContext ac)
	{
		this(ac, DESKTOP_PANE);
	}
	
	//////////////////////
	// EVENT HOOKS
	//////////////////////
		
	/**
	 * Beep when a click lands on the modal dialog panel outside the dialog
	 */
	public void mousePressed(MouseEvent e)
	{
		if (e.getSource()==_modalDialogPanel)
		{
			Toolkit.getDefaultToolkit().beep();
		}
		super.mousePressed(e);
	}
			
	//////////////////////
	// BOUNDS
	//////////////////////	
	
	/**
	 * Used by the layout manager to set our component bounds
	 */	
	public void doLayout()
	{
		// All three panes fill the area inside the insets. For example, 800x600 with 10-pixel
		// insets gives 780x580 at (10,10).
		Insets insets = getInsets();
		_layeredPane.setBounds(insets.left, insets.top, getWidth()-insets.left-insets.right, getHeight()-insets.top-insets.bottom);
		_glassPane.setBounds(insets.left, insets.top, getWidth()-insets.left-insets.right, getHeight()-insets.top-insets.bottom);
		if (_modalDialogPanel != null)
			_modalDialogPanel.setBounds(insets.left, insets.top, getWidth()-insets.left-insets.right, getHeight()-insets.top-insets.bottom);
	}	

	//////////////////////////
	// CONTENT HANDLING
	//////////////////////////	
	
	/**
	 * Return the content pane
	 */
	public NPanel getContentPane()
	{
		return _contentPane;
	}		
	
	/**
	 * Return our modal dialog container
	 */
	public NPanel getModalDialogPanel()
	{
		return _modalDialogPanel;
	}
		
	//////////////////////
	// RENDERING
	//////////////////////
		
	/**
	 * Paint any design overlays (persistent and transient) for the Visual Editor.
	 */
	protected void paintVisualEditorOverlays(Graphics g)
	{
		// Only the root pane draws overlays. A missing session or display service skips them
		// quietly.
		if (_isValidateRoot)
		{
			ClientSession session = getApplicationContext().getSession();
			if (session == null)
				return;
	
			DisplayService ds = session.getDisplayService();
			if (ds == null)
				return;
	
			VisualEditor ve = ds.getVisualEditor();
			if (ve != null)
				ve.paintOverlay(g);
		}
	}
		
	//////////////////////
	// WINDOW MANAGEMENT
	//////////////////////


	public void addWindow(NWindow window)
	{
		// Layers are 50 for plain windows, 100 for non-modal dialogs and 200 for modal dialogs
		// while hidden. A visible modal goes straight onto the modal panel.
		if (window instanceof NDialog)
		{
			if ( ((NDialog)window).isModal())
			{
				if (window.isVisible())
					modalDialogShown( (NDialog)window);
				else
					_layeredPane.setLayer(window, 200, 0);
			}
			else
				_layeredPane.setLayer(window, 100, 0);
		}
		else
			_layeredPane.setLayer(window, 50, 0);
		_windows.addElement(window);
	}
	
	public void removeWindow(NWindow window)
	{
		// The window must have a parent here. Removing a modal from the stack afterwards lets the
		// next visible one take over the panel.
		window.getParent().remove(window);
		if (window instanceof NDialog && ((NDialog)window).isModal()) modalDialogHidden( (NDialog)window);
		_windows.removeElement(window);
	}
	
	public Vector getWindows()
	{
		return _windows;
	}
	
	/**
	 * @return The modal dialog window on top that is receiving user action
	 * If no dialogs are displayed, return null
	 */
	public NDialog getModalDialog() {
		if (_modalDialogs.size() == 0) {
			return null;
		} else {
			return (NDialog) _modalDialogs.elementAt(_modalDialogs.size() - 1);
		}
	}
	
	/**
	 * @param dialog A modal dialog that has just been shown
	 * This is called automatically by dialog.setVisible when set to visible
	 */
	public void modalDialogShown(NDialog dialog) {
		// A dialog already on the stack is ignored, so showing it again does not stack it twice.
		if (_modalDialogs.contains(dialog)) {
			return;
		}
		// If a modal was there, move it to the main frame
		// so it wont receive events
		getApplicationContext().getPopupManager().hidePopupsNotAncestorOf(null);
		getApplicationContext().getGlobalEventListener().fireMouseReleaseOnLastPressedComponent();
		// Stop any drag ops. going on
		NDialogPane dialogPane = getDragPane();
		if (dialogPane != null) {
			NDragOutline outline = dialogPane.getDragOutline();
			if (outline != null) {
				outline.cancelDrag();
			}
		}

		NDialog previousDialog = null;
		if (_modalDialogs.size() > 0) {
			previousDialog = (NDialog) _modalDialogs.elementAt(_modalDialogs.size() - 1);
		}
		// Only the topmost modal lives on the modal panel. The previous one goes back to the main
		// layered pane at layer 200, where the visible modal panel covers it.
		if (previousDialog != null) {
			_modalDialogPanel.getLayeredPane().remove(previousDialog);
			getLayeredPane().setLayer(previousDialog, 200, 0);
		}
		_modalDialogs.addElement(dialog);
		_modalDialogPanel.setVisible(true);

		// Detach the dialog from wherever it sits, such as layer 200 set by addWindow while it was
		// hidden.
		if (dialog.getParent() != null) {
			dialog.getParent().remove(dialog);
		}
		dialog.requestFocus();
		_modalDialogPanel.getLayeredPane().setLayer(dialog, 100, 0);
	}

	public void modalDialogHidden(NDialog dialog) {
		// If the stack empties, the panel is hidden. Otherwise the topmost dialog that is still
		// visible moves back onto the panel. Dialogs hidden in the meantime stay on the stack but
		// are skipped.
		_modalDialogs.removeElement(dialog);
		if (_modalDialogs.size() == 0) {
			_modalDialogPanel.setVisible(false);
			return;
		}
		// Look for more modal dialogs we can show
		for (int i = _modalDialogs.size() - 1; i >= 0; i--) {
			NDialog md = (NDialog) _modalDialogs.elementAt(i);
			if (md.isVisible()) {
				getLayeredPane().remove(md);
				md.requestFocus();
				_modalDialogPanel.getLayeredPane().setLayer(md, 100, 0);
				break;
			}
		}
	}
	
	public boolean getUseBuffer()
	{
		return _useBuffer;
	}	
}
