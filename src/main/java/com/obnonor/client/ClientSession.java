package com.obnonor.client;

import com.obnonor.client.displayservice.DisplayService;

/**
 * I am a session of the client
 */
public class ClientSession
{
	private DisplayService _displayService;

	public ClientSession(DisplayService displayService)
	{
		_displayService = displayService;
	}

	public DisplayService getDisplayService()
	{
		return _displayService;
	}
}
