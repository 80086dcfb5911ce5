/*
 * Serializable holder for a Duration array, filled by the constructor or by assigning the public
 * field.
 */
package com.renvenix.gametimers.data.value;

import java.io.Serializable;

public class DurationArrayWrapper implements Serializable
{
	public Duration[] contents;
	
	public DurationArrayWrapper()
	{
	}
	
	public DurationArrayWrapper(Duration[] contents)
	{
		this.contents = contents;
	}
	
	private static final long serialVersionUID = -8604592967215615647L;

}
