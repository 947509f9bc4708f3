package com.obnonor.client.component;

import java.awt.FlowLayout;

/**
 * I am the flow layout of the components
 */
public class NFlowLayout extends FlowLayout
{
	public NFlowLayout(int align)
	{
		super(align);
	}
}
