/*
 * Wraps a Duration array, compares it position by position with another array, and renders it as
 * newline-joined text that is built on first use and cached.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.renvenix.gametimers.data.value.Duration;

import java.io.Serializable;

public final class DurationList implements Serializable
{
    
    public final Duration[] durations;

    String cachedString;
    
    
    /**
     * The array is stored, not copied, so changes made to it after asString first runs do not show
     * in the cached text.
     */
    public DurationList(Duration[] source)
    {
        this.durations = source; 
    }


    public final boolean sameAs(Duration[] other)
    {
        
        Duration[] source = durations;
        // Arrays of different length never match; otherwise every position must be equal.
        if (source.length != other.length)
        {
            return false;
        }
        for (int c = source.length - 1; c >= 0; c--)
        {
            
            if(!source[c].equals(other[c]))
            {
                return false;
            }
            
        }
        
        return true;
        
    }


    /**
     * the durations, one per line; built once and cached
     */
    public final String asString()
    {
        
        if(cachedString == null)
        {
            
            cachedString = Joiner.on('\n').join(durations);
            
        }
        
        
        return cachedString;
        
    }
    
}
