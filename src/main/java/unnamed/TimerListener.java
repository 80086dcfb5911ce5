/*
 * Callback for timer changes; the flag tells whether the timer started or stopped.
 */
package unnamed;

public interface TimerListener
{
    void onChanged(Timer timer, boolean timerRunChanged);
}
