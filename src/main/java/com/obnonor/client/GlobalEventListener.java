/*
 * Remembers, across every component, the mouse press not yet released, so a release can later be
 * sent to the component that took it and end its pressed state.
 */
package com.obnonor.client;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

/**
 * I watch every mouse event and remember the press that is still held down
 */
public class GlobalEventListener implements AWTEventListener
{
	private MouseEvent _lastPress;

	public GlobalEventListener()
	{
		Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_EVENT_MASK);
	}

	public void eventDispatched(AWTEvent e)
	{
		// A release from any component clears the press; other mouse events leave it as it is.
		if (e.getID() == MouseEvent.MOUSE_PRESSED)
			_lastPress = (MouseEvent)e;
		else if (e.getID() == MouseEvent.MOUSE_RELEASED)
			_lastPress = null;
	}

	public void fireMouseReleaseOnLastPressedComponent()
	{
		if (_lastPress == null)
			return;
		Component c = _lastPress.getComponent();
		// The release reuses the press's point, button and modifiers; dispatching it also reaches
		// eventDispatched, which clears the press.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), _lastPress.getModifiers(),
			_lastPress.getX(), _lastPress.getY(), _lastPress.getClickCount(), false, _lastPress.getButton()));
	}
}
