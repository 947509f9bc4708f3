package com.obnonor.client.stylesheet;

import java.awt.Color;

/**
 * I hold the colours the components share
 */
public class Style
{
	public static final Color TRANSPARENT_COLOR = new Color(0, 0, 0, 0);
}
