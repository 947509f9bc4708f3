/*
 * Holds what every component of one client shares: the session, whether Escape closes dialogs, one
 * popup manager and one global mouse listener.
 */
package com.obnonor.client;

/**
 * I am what the components share: the session, the settings and the managers
 */
public class ApplicationContext
{
	private ClientSession _session;
	private boolean _closeDialogOnEscape;
	private PopupManager _popupManager = new PopupManager();
	/**
	 * Built along with the context, so its constructor adds one toolkit-wide mouse listener for
	 * each context created.
	 */
	private GlobalEventListener _globalEventListener = new GlobalEventListener();

	public ApplicationContext(ClientSession session, boolean closeDialogOnEscape)
	{
		_session = session;
		_closeDialogOnEscape = closeDialogOnEscape;
	}

	public ClientSession getSession()
	{
		return _session;
	}

	public boolean getCloseDialogOnEscape()
	{
		return _closeDialogOnEscape;
	}

	public PopupManager getPopupManager()
	{
		return _popupManager;
	}

	public GlobalEventListener getGlobalEventListener()
	{
		return _globalEventListener;
	}
}
