/*
 * Source of the current time as a long; each TimerEvent reads it when constructed.
 */
package unnamed;

public interface Clock
{
    long now();
}
