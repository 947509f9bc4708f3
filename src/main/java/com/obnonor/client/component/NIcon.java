package com.obnonor.client.component;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.KeyStroke;

/**
 * I am a small button, such as a window control
 */
public class NIcon extends JButton
{
	public NIcon(String text)
	{
		super(text);
		setFocusable(false);
		setMargin(new Insets(0, 2, 0, 2));
	}

	/**
	 * Press me on key, anywhere in my window when inWindow, else while I have focus
	 */
	public void setShortcut(String key, boolean inWindow)
	{
		getInputMap(inWindow ? WHEN_IN_FOCUSED_WINDOW : WHEN_FOCUSED).put(KeyStroke.getKeyStroke(key), "shortcut");
		getActionMap().put("shortcut", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				doClick();
			}
		});
		setShortcutText(key);
	}

	/**
	 * Tell of the shortcut in my tooltip; "" shows none
	 */
	public void setShortcutText(String text)
	{
		setToolTipText(text.length() == 0 ? null : text);
	}
}
