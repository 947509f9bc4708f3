/*
 * A bordered panel with a title bar of three right-aligned controls. One listener serves all
 * three: close hides the window, minimise or maximise saves the bounds and resizes, and while
 * bounds are saved either control restores them. Dragging the title bar moves an outline, and the
 * release drops the window where the outline ends.
 */
package com.obnonor.client.component;

import com.obnonor.client.ApplicationContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * I am a window with a title bar and minimise, maximise and close controls
 * I am dragged by my title bar
 */
public class NWindow extends NPanel
{
	private NPanel _titleBar;
	private NIcon _minIcon = new NIcon("_");
	private NIcon _maxIcon = new NIcon("[]");
	private NIcon _closeIcon = new NIcon("X");
	// Bounds from before a maximise or minimise, null while neither holds
	private Rectangle _restoreBounds;

	public NWindow(ApplicationContext ac)
	{
		super(ac);
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createLineBorder(Color.GRAY));
		_titleBar = new NPanel(ac);
		_titleBar.setLayout(new NFlowLayout(FlowLayout.RIGHT));
		_titleBar.add(_minIcon);
		_titleBar.add(_maxIcon);
		_titleBar.add(_closeIcon);
		add(_titleBar, BorderLayout.NORTH);

		ActionListener controls = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Insets insets = getInsets();
				if (e.getSource() == _closeIcon)
					setVisible(false);
				else if (_restoreBounds != null)
				{
					// Reached while maximised or minimised: either control restores, so maximise
					// from minimised brings back the old bounds.
					setBounds(_restoreBounds);
					_restoreBounds = null;
				}
				else
				{
					_restoreBounds = getBounds();
					// Maximise fills the parent from its origin; minimise keeps the width and
					// shrinks to the title bar plus the border insets, 1 above and 1 below for
					// this line border.
					if (e.getSource() == _maxIcon)
						setBounds(new Rectangle(getParent().getSize()));
					else
						setSize(getWidth(), insets.top + _titleBar.getPreferredSize().height + insets.bottom);
				}
				validate();
			}
		};
		_closeIcon.addActionListener(controls);
		_maxIcon.addActionListener(controls);
		_minIcon.addActionListener(controls);

		MouseInputAdapter dragger = new MouseInputAdapter()
		{
			private Point _start;
			private Point _origin;
			private NDragOutline _outline;

			public void mousePressed(MouseEvent e)
			{
				_start = e.getPoint();
			}

			public void mouseDragged(MouseEvent e)
			{
				// A drag that did not begin with a press on the title bar is ignored.
				if (_start == null)
					return;
				if (_outline == null)
				{
					// Created on the first drag, so a plain click makes no outline; _origin is
					// where it starts on the layered pane.
					_outline = new NDragOutline(NWindow.this);
					_origin = _outline.getLocation();
				}
				// Follows the mouse by its offset from the press: origin (20, 20), press (5, 5),
				// drag (35, 45) gives (50, 60).
				_outline.setLocation(_origin.x + e.getX() - _start.x, _origin.y + e.getY() - _start.y);
			}

			public void mouseReleased(MouseEvent e)
			{
				if (_outline != null)
				{
					// The release point counts as a last drag; drop does nothing if the outline
					// was cancelled meanwhile.
					mouseDragged(e);
					_outline.drop();
				}
				_outline = null;
				_start = null;
			}
		};
		_titleBar.addMouseListener(dragger);
		_titleBar.addMouseMotionListener(dragger);
	}

	public NIcon getMinIcon()
	{
		return _minIcon;
	}

	public NIcon getMaxIcon()
	{
		return _maxIcon;
	}

	public NIcon getCloseIcon()
	{
		return _closeIcon;
	}

	public NDesktopPane getDesktopPane()
	{
		return (NDesktopPane)SwingUtilities.getAncestorOfClass(NDesktopPane.class, this);
	}
}
