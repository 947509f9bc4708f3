package com.obnonor.client.displayservice;

import com.obnonor.client.visualeditor.VisualEditor;

/**
 * I am the display service of a session
 */
public class DisplayService
{
	private VisualEditor _visualEditor;

	public DisplayService(VisualEditor visualEditor)
	{
		_visualEditor = visualEditor;
	}

	public VisualEditor getVisualEditor()
	{
		return _visualEditor;
	}
}
