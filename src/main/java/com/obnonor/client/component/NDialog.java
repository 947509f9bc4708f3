package com.obnonor.client.component;

import com.obnonor.client.ApplicationContext;

/**
 * I am a window with only a close control
 * I may be modal or non-modal
 */
public class NDialog extends NWindow
{	
	//////////////////////
	// CONSTRUCTORS
	//////////////////////
	
	private boolean _isModal = true;

	public NDialog(ApplicationContext ac, boolean isModal)
	{
		super(ac);
		getMinIcon().setVisible(false);
		getMaxIcon().setVisible(false);
		_isModal = isModal;
		if (ac.getCloseDialogOnEscape()) {
			getCloseIcon().setShortcut("ESCAPE",true);
			getCloseIcon().setShortcutText("");			
		}
	}

	/**
	 * Return whether this dialog is modal
	 */		
	public boolean isModal()
	{
		return _isModal;
	}
	
	public boolean capturesFocus()
	{
		return _isModal;
	}

	/**
	 * Send a modal dialog notification
	 */	
	public void setVisible(boolean isVisible)
	{
		// Skipping unchanged calls keeps the desktop pane from being notified twice.
		if (isVisible==isVisible()) return;
		super.setVisible(isVisible);
		if (!isModal()) return;
		NDesktopPane pane = getDesktopPane();
		if (pane==null) return;
		// The pane is notified after super.setVisible, so isVisible already reports the new state.
		// Without a desktop pane no modal handling happens.
		if (isVisible)
			pane.modalDialogShown(this);
		else
			pane.modalDialogHidden(this);
	}
}
