package com.obnonor.client;

import java.awt.Component;
import java.util.Vector;
import javax.swing.SwingUtilities;

/**
 * I am the list of popups that are shown
 */
public class PopupManager
{
	private Vector _popups = new Vector();

	public void addPopup(Component popup)
	{
		_popups.addElement(popup);
	}

	/**
	 * Hide and forget every popup that does not contain c; null hides them all
	 */
	public void hidePopupsNotAncestorOf(Component c)
	{
		for (int i = _popups.size() - 1; i >= 0; i--)
		{
			Component popup = (Component)_popups.elementAt(i);
			if (c == null || !SwingUtilities.isDescendingFrom(c, popup))
			{
				popup.setVisible(false);
				_popups.removeElementAt(i);
			}
		}
	}
}
