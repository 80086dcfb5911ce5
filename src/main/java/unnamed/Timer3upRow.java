package unnamed;

/**
 * the views of one of a row's timers
 */
public final class Timer3upRow extends TimerViews
{
}
