package com.obnonor.client.component;

import com.obnonor.client.ApplicationContext;

/**
 * I am a pane that lies above the windows of a dialog pane
 */
public class NGlassPane extends NPanel
{
	public NGlassPane(ApplicationContext ac)
	{
		super(ac);
	}
}
