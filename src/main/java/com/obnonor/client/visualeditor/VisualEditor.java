/*
 * Keeps two lists of rectangles and draws their outlines, persistent ones in blue and transient
 * ones in red.
 */
package com.obnonor.client.visualeditor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * I am the Visual Editor; I draw my overlays, rectangles in root pane coordinates
 */
public class VisualEditor
{
	private Vector _persistentOverlays = new Vector();
	private Vector _transientOverlays = new Vector();

	public Vector getPersistentOverlays()
	{
		return _persistentOverlays;
	}

	public Vector getTransientOverlays()
	{
		return _transientOverlays;
	}

	public void paintOverlay(Graphics g)
	{
		paintRectangles(g, _persistentOverlays, Color.BLUE);
		// Transient outlines come second, so red covers blue where they cross.
		paintRectangles(g, _transientOverlays, Color.RED);
	}

	private void paintRectangles(Graphics g, Vector rectangles, Color color)
	{
		g.setColor(color);
		for (int i = 0; i < rectangles.size(); i++)
		{
			Rectangle r = (Rectangle)rectangles.elementAt(i);
			// drawRect covers width plus one pixels, so one less keeps the outline inside r: x 30,
			// width 30 draws columns 30 to 59.
			g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
		}
	}
}
