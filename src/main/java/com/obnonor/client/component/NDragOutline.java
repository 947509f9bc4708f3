/*
 * Stands in, as a see-through black-bordered box, for a window being dragged, and registers as the
 * drag outline of the window's drag pane. drop moves the window to where the box ended; cancelDrag
 * only unregisters. Both act only while the pane still holds this outline.
 */
package com.obnonor.client.component;

import com.obnonor.client.stylesheet.Style;

import java.awt.Color;
import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;

/**
 * I am the outline of a window being dragged, on the layered pane of its drag pane
 */
public class NDragOutline extends NPanel
{
	private NWindow _window;
	private NDialogPane _dragPane;

	public NDragOutline(NWindow window)
	{
		super(window.getApplicationContext());
		_window = window;
		_dragPane = window.getDragPane();
		setBackgroundPattern(Style.TRANSPARENT_COLOR);
		setBorder(BorderFactory.createLineBorder(Color.BLACK));
		// The window's bounds are converted from its parent into the layered pane's coordinates,
		// where the outline lives.
		setBounds(SwingUtilities.convertRectangle(window.getParent(), window.getBounds(), _dragPane.getLayeredPane()));
		_dragPane.setDragOutline(this);
	}

	public void drop()
	{
		// An outline already replaced or cleared, as when a modal opens mid-drag, leaves the
		// window where it was.
		if (_dragPane.getDragOutline() != this)
			return;
		// Converted back into the window's parent; with both on one layered pane, an outline at
		// (60, 70) puts the window at (60, 70).
		_window.setLocation(SwingUtilities.convertPoint(getParent(), getLocation(), _window.getParent()));
		_dragPane.setDragOutline(null);
	}

	public void cancelDrag()
	{
		if (_dragPane.getDragOutline() == this)
			_dragPane.setDragOutline(null);
	}
}
