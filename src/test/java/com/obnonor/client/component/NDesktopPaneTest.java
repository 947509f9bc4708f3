/*
 * Checks a root desktop pane and a plain one: their panes and layout, the layer each kind of
 * window lands on, the stack of modal dialogs, what opening a modal cancels, the beep and Escape
 * of modals, the window controls and drag, overlay painting and focus. JUnit makes a new instance
 * per test method, so each test starts with fresh panes and a context whose session is null and
 * whose Escape closes dialogs.
 */
package com.obnonor.client.component;

import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import com.obnonor.client.ApplicationContext;
import com.obnonor.client.ClientSession;
import com.obnonor.client.displayservice.DisplayService;
import com.obnonor.client.visualeditor.VisualEditor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import org.junit.Test;

/**
 * I test the jobs of the desktop pane with its windows and dialogs
 */
public class NDesktopPaneTest
{
	private ApplicationContext _ac = new ApplicationContext(null, true);
	private NDesktopPane _root = NDesktopPane.createRootPane(_ac);
	private NLayeredPane _layers = _root.getLayeredPane();
	private NLayeredPane _modalLayers = ((NDialogPane)_root.getModalDialogPanel()).getLayeredPane();

	private NWindow add(NDesktopPane pane, NWindow window)
	{
		// Every window starts at (20, 20), 200 by 100; the location and size checks below begin
		// from this.
		window.setBounds(20, 20, 200, 100);
		pane.addWindow(window);
		return window;
	}

	private NDialog modal(boolean visible)
	{
		NDialog dialog = new NDialog(_ac, true);
		// Visibility is set before adding, so a visible modal joins the pane already shown.
		dialog.setVisible(visible);
		return (NDialog)add(_root, dialog);
	}

	private void mouse(Component c, int id, int x, int y)
	{
		// Time and modifiers 0, one click, button 1; dispatchEvent delivers it at once on this
		// thread.
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, BUTTON1));
	}

	@Test
	public void panes()
	{
		NDesktopPane[] panes = { _root, new NDesktopPane(_ac) };
		for (int i = 0; i < 2; i++)
		{
			assertSame(panes[i].getLayeredPane(), panes[i].getContentPane().getParent());
			assertTrue(panes[i].getContentPane().getLayout() instanceof NFlowLayout);
			assertFalse(panes[i].getGlassPane().isVisible());
			assertFalse(panes[i].getModalDialogPanel().isVisible());
			// Only the pane made by createRootPane is a validate root, a drag root and buffered.
			assertEquals(i == 0, panes[i].isValidateRoot() && panes[i].isDragRoot() && panes[i].getUseBuffer());
		}
	}

	@Test
	public void layoutFillsTheInsets()
	{
		_root.setBorder(new EmptyBorder(10, 10, 10, 10));
		_root.setSize(800, 600);
		_root.doLayout();
		_layers.doLayout();
		// A 10-pixel border on 800 by 600 leaves 780 by 580 at (10, 10); the content pane fills
		// the layered pane from its origin.
		Rectangle inside = new Rectangle(10, 10, 780, 580);
		assertEquals(inside, _layers.getBounds());
		assertEquals(inside, _root.getGlassPane().getBounds());
		assertEquals(inside, _root.getModalDialogPanel().getBounds());
		assertEquals(new Rectangle(0, 0, 780, 580), _root.getContentPane().getBounds());
	}

	@Test
	public void addWindowStacksEachKindOnItsLayer()
	{
		NWindow back = add(_root, new NWindow(_ac));
		NWindow window = add(_root, new NWindow(_ac));
		NWindow dialog = add(_root, new NDialog(_ac, false));
		NDialog hidden = modal(false);
		NDialog shown = modal(true);
		// Index 0 is in front: position 0 puts a window in front of its layer, the base pane stays behind
		assertEquals(Arrays.asList(new Component[] { hidden, dialog, window, back, _root.getContentPane() }),
			Arrays.asList(_layers.getComponents()));
		assertEquals(50, _layers.getLayer(back));
		assertEquals(100, _layers.getLayer(dialog));
		assertEquals(200, _layers.getLayer(hidden));
		assertSame(_modalLayers, shown.getParent());
		// Order follows addition: back, window, dialog, hidden, shown puts hidden at 3, and a
		// removed window gives -1.
		assertEquals(3, _root.getWindowOrder(hidden));
		_root.removeWindow(dialog);
		_root.removeWindow(shown);
		assertEquals(-1, _root.getWindowOrder(dialog));
		assertEquals(Arrays.asList(new NWindow[] { back, window, hidden }), _root.getWindows());
	}

	@Test
	public void modalStackKeepsTheTopmostOnThePanel()
	{
		NDialog first = modal(true);
		NDialog second = modal(true);
		// Showing a second modal sends the first back to layer 200 of the layered pane.
		assertSame(_layers, first.getParent());
		assertEquals(200, _layers.getLayer(first));
		// Hiding a modal below the top leaves the top one on the panel.
		first.setVisible(false);
		assertSame(_modalLayers, second.getParent());
		first.setVisible(true);
		// Showing twice stacks once; removing the top brings the next one up
		_root.modalDialogShown(first);
		_root.removeWindow(first);
		assertSame(_modalLayers, second.getParent());
		// A non-modal dialog, or one in no desktop pane, touches no stack
		NWindow dialog = add(_root, new NDialog(_ac, false));
		dialog.setVisible(false);
		dialog.setVisible(true);
		new NDialog(_ac, true).setVisible(false);
		assertSame(_layers, dialog.getParent());
		second.setVisible(false);
		assertNull(_root.getModalDialog());
		assertFalse(_root.getModalDialogPanel().isVisible());
	}

	@Test
	public void openingAModalStopsPopupsPressesAndDrags()
	{
		JButton inside = new JButton();
		JButton popup = new JButton();
		_ac.getPopupManager().addPopup(popup);
		_ac.getPopupManager().addPopup(inside);
		// inside descends from itself, so it stays; popup does not, so it is hidden and forgotten.
		_ac.getPopupManager().hidePopupsNotAncestorOf(inside);
		assertTrue(inside.isVisible() && !popup.isVisible());
		NWindow window = add(_root, new NWindow(_ac));
		Component titleBar = window.getMinIcon().getParent();
		mouse(titleBar, MOUSE_PRESSED, 5, 5);
		// A drag is under way, and below a button is held pressed, when the modal opens.
		mouse(titleBar, MOUSE_DRAGGED, 35, 45);
		inside.setSize(10, 10);
		mouse(inside, MOUSE_PRESSED, 5, 5);
		// Opening the modal hides the remaining popups, releases the held button and cancels the
		// drag outline.
		modal(true);
		assertFalse(inside.isVisible());
		assertFalse(inside.getModel().isPressed());
		assertNull(_root.getDragOutline());
		// The release of a cancelled drag leaves the window where it was
		mouse(titleBar, MOUSE_RELEASED, 35, 45);
		assertEquals(new Point(20, 20), window.getLocation());
	}

	@Test
	public void pressOnTheModalPanelBeepsAndOnTheDialogDoesNot()
	{
		NDialog dialog = modal(true);
		PrintStream out = System.out;
		ByteArrayOutputStream caught = new ByteArrayOutputStream();
		// System.out is swapped to catch the beep, written as the BEL character, and restored
		// before any assertion so a failure can't leave it swapped.
		System.setOut(new PrintStream(caught));
		mouse(dialog, MOUSE_PRESSED, 1, 1);
		mouse(_root.getModalDialogPanel(), MOUSE_PRESSED, 1, 1);
		System.setOut(out);
		// Exactly one BEL: from the press on the panel, none from the press on the dialog.
		assertEquals("\007", caught.toString());
	}

	@Test
	public void escapePressesTheOnlyControlOfADialog()
	{
		NDialog dialog = modal(true);
		NIcon close = dialog.getCloseIcon();
		// A dialog shows only its close control, with no shortcut tooltip.
		assertFalse(dialog.getMinIcon().isVisible() || dialog.getMaxIcon().isVisible());
		assertNull(close.getToolTipText());
		KeyStroke escape = KeyStroke.getKeyStroke("ESCAPE");
		// Runs the action bound to Escape in the close control's window-wide input map, as the key
		// would.
		close.getActionMap().get(close.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(escape)).actionPerformed(null);
		assertFalse(dialog.isVisible());
		assertNull(_root.getModalDialog());
		// With Escape closing turned off in the context, no Escape binding exists.
		close = new NDialog(new ApplicationContext(null, false), true).getCloseIcon();
		assertNull(close.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(escape));
	}

	@Test
	public void windowControlsCloseMaximiseAndMinimise()
	{
		NWindow window = add(_root, new NWindow(_ac));
		// The window's parent is the layered pane, so maximise fills its 400 by 300.
		_layers.setSize(400, 300);
		window.getMaxIcon().doClick(0);
		assertEquals(new Rectangle(0, 0, 400, 300), window.getBounds());
		window.getMaxIcon().doClick(0);
		window.getMinIcon().doClick(0);
		// Minimised height is the title bar plus 1 pixel of line border above and below.
		assertEquals(window.getMinIcon().getParent().getPreferredSize().height + 2, window.getHeight());
		window.getMinIcon().doClick(0);
		assertEquals(new Rectangle(20, 20, 200, 100), window.getBounds());
		window.getCloseIcon().doClick(0);
		assertFalse(window.isVisible());
	}

	@Test
	public void draggingTheTitleBarMovesAnOutlineThenTheWindow()
	{
		NWindow window = add(_root, new NWindow(_ac));
		Component titleBar = window.getMinIcon().getParent();
		mouse(titleBar, MOUSE_PRESSED, 5, 5);
		mouse(titleBar, MOUSE_DRAGGED, 35, 45);
		NDragOutline outline = _root.getDragOutline();
		assertEquals(400, _layers.getLayer(outline));
		// Press (5, 5) and drag (35, 45) move the outline from (20, 20) by (30, 40); the window
		// waits.
		assertEquals(new Point(50, 60), outline.getLocation());
		assertEquals(new Point(20, 20), window.getLocation());
		mouse(titleBar, MOUSE_RELEASED, 45, 55);
		// The release at (45, 55) acts as a last drag by (40, 50), so the window lands at (60, 70)
		// and the outline is removed.
		assertEquals(new Point(60, 70), window.getLocation());
		assertNull(outline.getParent());
	}

	/**
	 * Paints a green window filling a 100 by 100 pane into an image and returns the colour at (x,
	 * 60).
	 */
	private Color paintedAt(NDesktopPane pane, int x)
	{
		NWindow window = add(pane, new NWindow(pane.getApplicationContext()));
		window.setBounds(0, 0, 100, 100);
		window.setBackground(Color.GREEN);
		pane.setSize(100, 100);
		pane.doLayout();
		BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		pane.paint(image.getGraphics());
		return new Color(image.getRGB(x, 60));
	}

	@Test
	public void onlyTheRootPanePaintsOverlaysAboveItsWindows()
	{
		VisualEditor editor = new VisualEditor();
		editor.getPersistentOverlays().addElement(new Rectangle(30, 60, 30, 30));
		editor.getTransientOverlays().addElement(new Rectangle(40, 60, 10, 10));
		ApplicationContext ac = new ApplicationContext(new ClientSession(new DisplayService(editor)), false);
		// (30, 60) is the left end of the persistent rectangle's top edge; (40, 60) lies on both
		// top edges, where red is drawn last.
		assertEquals(Color.BLUE, paintedAt(NDesktopPane.createRootPane(ac), 30));
		assertEquals(Color.RED, paintedAt(NDesktopPane.createRootPane(ac), 40));
		// A plain pane, or a root pane lacking a session, display service or editor, paints no
		// overlay.
		assertEquals(Color.GREEN, paintedAt(new NDesktopPane(ac), 30));
		ClientSession[] missing = { null, new ClientSession(null), new ClientSession(new DisplayService(null)) };
		for (int i = 0; i < 3; i++)
			assertEquals(Color.GREEN, paintedAt(NDesktopPane.createRootPane(new ApplicationContext(missing[i], false)), 30));
	}

	@Test
	public void modalDialogAndPanelKeepFocusInside()
	{
		assertTrue(new NDialog(_ac, true).isFocusCycleRoot() && _root.getModalDialogPanel().isFocusCycleRoot());
		assertFalse(new NDialog(_ac, false).isFocusCycleRoot());
	}
}
