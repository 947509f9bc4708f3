/*
 * Holds a hidden transparent glass pane and a layered pane that both fill the area inside the
 * insets. It also tracks one drag outline and one drop outline shown in the layered pane.
 * NDesktopPane builds on it, placing windows in the layered pane and cancelling the drag outline
 * when a modal dialog opens.
 */
package com.obnonor.client.component;

import com.obnonor.client.ApplicationContext;
import com.obnonor.client.stylesheet.Style;

import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public class NDialogPane extends NPanel 
{
	protected NLayeredPane _layeredPane;
	protected NPanel _glassPane;
	protected NDragOutline _dragOutline;
	protected NDragOutline _dropOutline;
	protected boolean _isFocusRoot = false;

	public boolean isDragRoot()
	{
		return true;
	}
	
	public boolean capturesFocus()
	{
		return _isFocusRoot;
	}
	
	public NDialogPane(ApplicationContext ac)
	{
		super(ac);

		setOptimizedDrawingEnabled(false);

		// Runs before subclass field initializers, so an override such as NDesktopPane's should
		// only set fields declared without an initializer, or they are reset afterwards.
		createContent();

		// Revalidate when the pane is shown
		addComponentListener(new ComponentAdapter() {
			public void componentShown(ComponentEvent e) {
				validate();

			}
		});
	}


	protected void createContent()
	{
		_glassPane = new NGlassPane(getApplicationContext());
		add(_glassPane);
		_glassPane.setBackgroundPattern(Style.TRANSPARENT_COLOR);
		_glassPane.setVisible(false);

		_layeredPane = new NLayeredPane(getApplicationContext());
		_layeredPane.setIgnoreEvents(true);
		_layeredPane.setBackgroundPattern(Style.TRANSPARENT_COLOR);
		_layeredPane.setOptimizedDrawingEnabled(false);

		add(_layeredPane);
		setFocusable(true);
	}	


	//////////////////////
	// BOUNDS
	//////////////////////	
	
	/**
	 * Used by the layout manager to set our component bounds
	 */	
	public void doLayout()
	{
		Insets insets = getInsets();
		// Both children get the same rectangle: a 200x100 pane with insets of 5 on each side sets
		// each to 5,5 at 190x90.
		_layeredPane.setBounds(insets.left, insets.top, getWidth()-insets.left-insets.right, getHeight()-insets.top-insets.bottom);
		_glassPane.setBounds(insets.left, insets.top, getWidth()-insets.left-insets.right, getHeight()-insets.top-insets.bottom);
	}	


	public NLayeredPane getLayeredPane()
	{
		return _layeredPane;
	}	


	public NPanel getGlassPane()
	{
		return _glassPane;
	}	

	void setDragOutline(NDragOutline outline) {
		// Removes the previous outline first so at most one drag outline stays in the layered
		// pane; passing null just clears it.
		if (_dragOutline != null) {
			getLayeredPane().remove(_dragOutline);
		}
		if (outline != null) {
			// Layer 400 sits above the window layers 50, 100 and 200 that NDesktopPane uses.
			getLayeredPane().setLayer(outline, 400);			
		}
		_dragOutline = outline;
	}

	void setDropOutline(NDragOutline outline) {
		if (_dropOutline != null) {
			getLayeredPane().remove(_dropOutline);
		}
		if (outline != null) {
			getLayeredPane().setLayer(outline, 400);			
		}
		_dropOutline = outline;
	}

	NDragOutline getDragOutline() {
		return _dragOutline;
	}

	NDragOutline getDropOutline() {
		return _dropOutline;
	}
}
