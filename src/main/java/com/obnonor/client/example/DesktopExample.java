/*
 * Builds a root desktop pane with one overlay, a window whose button opens a modal dialog, whose
 * own button opens a second modal, and a non-modal dialog, then shows it all in a frame.
 */
package com.obnonor.client.example;

import com.obnonor.client.ApplicationContext;
import com.obnonor.client.ClientSession;
import com.obnonor.client.component.NDesktopPane;
import com.obnonor.client.component.NDialog;
import com.obnonor.client.component.NWindow;
import com.obnonor.client.displayservice.DisplayService;
import com.obnonor.client.visualeditor.VisualEditor;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * I am an example: a root pane with windows, two stacked modal dialogs and an overlay
 */
public class DesktopExample
{
	public static void main(String[] args)
	{
		VisualEditor editor = new VisualEditor();
		// A persistent overlay in root pane coordinates, painted blue above the windows.
		editor.getPersistentOverlays().addElement(new Rectangle(20, 320, 240, 100));
		// true lets Escape close the dialogs.
		ApplicationContext ac = new ApplicationContext(new ClientSession(new DisplayService(editor)), true);
		NDesktopPane root = NDesktopPane.createRootPane(ac);
		root.getContentPane().add(new JLabel("Content pane"));

		// The second dialog is made first because the first one's button must refer to it.
		NDialog second = new NDialog(ac, true);
		second.add(new JLabel("Second modal dialog"));
		NDialog first = new NDialog(ac, true);
		first.add(opener("Open second modal dialog", second));
		NWindow window = new NWindow(ac);
		window.add(opener("Open modal dialog", first));
		NDialog dialog = new NDialog(ac, false);
		dialog.add(new JLabel("Non-modal dialog"));
		// Both modals are hidden before being added, so they sit on the layered pane instead of
		// taking the modal panel until opened.
		first.setVisible(false);
		second.setVisible(false);
		addWindow(root, window, 40, 40);
		addWindow(root, dialog, 340, 60);
		addWindow(root, first, 120, 140);
		addWindow(root, second, 200, 200);

		JFrame frame = new JFrame("Desktop example");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(root);
		frame.setSize(640, 480);
		frame.setVisible(true);
	}

	private static Component opener(String text, final NWindow window)
	{
		JButton button = new JButton(text);
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				window.setVisible(true);
			}
		});
		return button;
	}

	private static void addWindow(NDesktopPane root, NWindow window, int x, int y)
	{
		// Each window gets a fixed 240 by 110 size at the given spot before joining the root pane.
		window.setBounds(x, y, 240, 110);
		root.addWindow(window);
	}
}
