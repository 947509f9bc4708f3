/*
 * Base panel for the components: it keeps the application context, takes its own mouse events
 * through empty handlers that subclasses override, lets the background's alpha decide opacity, and
 * finds the nearest drag root above it. Painting ends with a hook that draws over the children.
 */
package com.obnonor.client.component;

import com.obnonor.client.ApplicationContext;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JPanel;

/**
 * I am the base of all components
 * I take the mouse presses on me unless I am told to ignore events
 */
public class NPanel extends JPanel implements MouseListener
{
	private ApplicationContext _ac;
	private boolean _optimizedDrawingEnabled = true;

	public NPanel(ApplicationContext ac)
	{
		_ac = ac;
		// Having a mouse listener makes the panel a target for mouse events, so presses on it stop
		// here instead of reaching what lies beneath.
		addMouseListener(this);
	}

	public ApplicationContext getApplicationContext()
	{
		return _ac;
	}

	public void setIgnoreEvents(boolean ignore)
	{
		// Removed first so that repeated calls with false leave exactly one listener.
		removeMouseListener(this);
		if (!ignore)
			addMouseListener(this);
	}

	public void setBackgroundPattern(Color color)
	{
		setBackground(color);
		// Only a fully opaque colour makes the panel opaque; a transparent one lets what lies
		// behind show through.
		setOpaque(color.getAlpha() == 255);
	}

	public void setOptimizedDrawingEnabled(boolean enabled)
	{
		_optimizedDrawingEnabled = enabled;
	}

	/**
	 * Swing asks this to learn whether children may overlap; false makes it repaint overlapping
	 * siblings too.
	 */
	public boolean isOptimizedDrawingEnabled()
	{
		return _optimizedDrawingEnabled;
	}

	public boolean capturesFocus()
	{
		return false;
	}

	public boolean isFocusCycleRoot()
	{
		return capturesFocus();
	}

	public NDialogPane getDragPane()
	{
		// Walks from this panel up through its parents; null when no drag-root dialog pane
		// encloses it.
		for (Container c = this; c != null; c = c.getParent())
		{
			if (c instanceof NDialogPane && ((NDialogPane)c).isDragRoot())
				return (NDialogPane)c;
		}
		return null;
	}

	public void paint(Graphics g)
	{
		super.paint(g);
		// Drawn after super.paint, so overlays lie above the children and the border.
		paintVisualEditorOverlays(g);
	}

	protected void paintVisualEditorOverlays(Graphics g)
	{
	}

	public void mouseClicked(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}
}
