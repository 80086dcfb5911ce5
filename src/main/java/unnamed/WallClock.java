package unnamed;

/**
 * the wall clock, in the time base of the tick loop's timestamps
 */
public final class WallClock implements Clock
{
    @Override
    public final long now()
    {
        // Wall time jumps when the device clock is changed.
        return System.currentTimeMillis();
    }
}
