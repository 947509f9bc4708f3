package com.obnonor.client.component;

import com.obnonor.client.ApplicationContext;

import java.awt.Component;
import java.util.Hashtable;

/**
 * I am a container that stacks its children in layers, higher layers in front
 * My base pane stays behind every layer and fills me
 */
public class NLayeredPane extends NPanel
{
	private NPanel _basePane;
	private Hashtable _layers = new Hashtable();

	public NLayeredPane(ApplicationContext ac)
	{
		super(ac);
	}

	public void setBasePane(NPanel basePane)
	{
		_basePane = basePane;
		setLayer(basePane, Integer.MIN_VALUE);
	}

	public void doLayout()
	{
		if (_basePane != null)
			_basePane.setBounds(0, 0, getWidth(), getHeight());
	}

	public int getLayer(Component c)
	{
		Integer layer = (Integer)_layers.get(c);
		return layer == null ? 0 : layer.intValue();
	}

	public void setLayer(Component c, int layer)
	{
		setLayer(c, layer, -1);
	}

	/**
	 * Position 0 puts c in front of its layer, any other at the back
	 */
	public void setLayer(Component c, int layer, int position)
	{
		if (c.getParent() == this)
			remove(c);
		_layers.put(c, Integer.valueOf(layer));
		// Index 0 is painted in front
		int index = 0;
		while (index < getComponentCount() && (getLayer(getComponent(index)) > layer
			|| (position != 0 && getLayer(getComponent(index)) == layer)))
			index++;
		add(c, index);
		c.repaint();
	}

	public void remove(int index)
	{
		Component c = getComponent(index);
		super.remove(index);
		repaint(c.getX(), c.getY(), c.getWidth(), c.getHeight());
	}
}
