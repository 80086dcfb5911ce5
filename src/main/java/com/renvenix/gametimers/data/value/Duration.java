/*
 * Immutable, serializable time span in milliseconds that also stores a rounded hour, minute and
 * second breakdown for display. Each factory method goes through the private constructor, which
 * computes that breakdown once. Comparison, equality and hashing use totalMs only. appendTo
 * renders clock text such as 1:02:03 or 0:02.4.
 */
package com.renvenix.gametimers.data.value;

import java.io.Serializable;

public class Duration implements Serializable, Comparable
{
	private static final long serialVersionUID = 4585650172557131508L;
	
	public static final Duration ZERO = Duration.ofMillis(0);
	public static final Duration ONE_SECOND = Duration.ofMillis(1000);

	/**
	 * Signed length in milliseconds; hr, min and sec hold only the magnitude, so the sign is kept
	 * here alone.
	 */
	public final long totalMs;
	public final int hr;
	public final int min;
	public final int sec;

	public static Duration ofMinutes(long minutes)
	{
		return Duration.ofMillis(minutes * 60 * 1000);
	}

	public static Duration ofSeconds(long seconds)
	{
		return Duration.ofMillis(seconds * 1000);
	}

	public static Duration ofMillis(long msec)
	{
		return new Duration(msec);
	}

	private Duration(long msec)
	{
		totalMs = msec;

		// Positive spans round up to the next whole second, while negative spans truncate their
		// magnitude. For example, 1500 becomes 2499 and so 2 s, and -1500 becomes 1 s. 3661000
		// becomes 3661 s, which is split below into 1 h, 1 min and 1 s.
		long msecForSec = totalMs >= 0 ? totalMs + 999 : -totalMs;

		int sec = (int)(msecForSec / 1000);
		int min = sec / 60;

		hr = min / 60;
		this.min = min % 60;
		this.sec = sec % 60;
	}

	public final int compareMs(Duration other)
	{
		return totalMs < other.totalMs ? -1 : (totalMs == other.totalMs ? 0 : 1);
	}

	public final Duration ceilToSecond()
	{
		// The Java remainder takes the dividend's sign, so 1500 becomes 2000 and -1500 becomes
		// -1000; both move toward positive infinity.
		long rem = totalMs % 1000;
		if (rem != 0)
		{
			return Duration.ofMillis(totalMs - rem + (rem > 0 ? 1000 : 0));
		}
		else
		{
			return this;
		}
	}

	public final String toFormattedString(boolean showTenth)
	{
		StringBuilder buffer = new StringBuilder();
		appendTo(buffer, showTenth);
		return buffer.toString();
	}

	public final void appendTo(StringBuilder buffer, boolean showTenth)
	{
		// Spans from -999 to -1 ms break down to 0:00, so they get no minus sign.
		if (totalMs < -999)
		{
			buffer.append('-');
		}

		if (hr != 0)
		{
			buffer.append(hr);
			buffer.append(':');
			if (min < 10)
			{
				buffer.append('0');
			}
		}

		buffer.append(min);
		buffer.append(':');

		if (showTenth && totalMs > 0 && totalMs < 10000)
		{
			// Gives the tenths rounded up. For 2350 ms this is 449, so sec (3) drops to 2 and the
			// text is 02.4. For 2950 ms it is 49, which is under 100, so the text is 03.0.
			int tenthOrHundredth = (((int)totalMs + 99) % 1000);
			int secondToShow = sec;
			boolean rounded = tenthOrHundredth < 100;
			
			if (!rounded)
			{
				secondToShow -= 1;
			}
			
			if (secondToShow < 10)
			{
				buffer.append('0');
			}

			buffer.append(secondToShow);
			buffer.append('.');

			if (rounded)
			{
				buffer.append('0');
			}
			else
			{
				buffer.append(tenthOrHundredth / 100);
			}
		}
		else
		{
			if (sec < 10)
				buffer.append('0');

			buffer.append(sec);
		}
	}

	public final int totalSeconds()
	{
		// Rebuilt from the rounded parts, so 1500 ms gives 2 and -1500 ms gives -1.
		int sec = this.sec + (min * 60) + (hr * 3600);
		return totalMs < 0 ? -sec : sec;
	}

	public final boolean isGreaterThan(Duration other)
	{
		return totalMs > other.totalMs;
	}
	
	public final boolean isZero()
	{
		return totalMs == 0;
	}
	
	public final boolean isAtLeast(Duration other)
	{
		return totalMs >= other.totalMs;
	}

	public final boolean isLessThan(Duration other)
	{
		return totalMs < other.totalMs;
	}

	@Override
	public int compareTo(Object other)
	{
		return compareMs((Duration)other);
	}

	@Override
	public boolean equals(Object other)
	{
		return (other != null) && (other == this || (other instanceof Duration && totalMs == ((Duration)other).totalMs));
	}

	@Override
	public int hashCode()
	{
		return (int)totalMs;
	}

	@Override
	public String toString()
	{
		return toFormattedString(true);
	}
}
