/*
 * Forwards every change of one timer to TimerScreen.updateTimerView, together with the player and
 * timer views that initialize paired with that timer.
 */
package unnamed;

final class TimerEventListener implements TimerListener
{

    final TimerScreen owner;
    final PlayerViews playerViews;
    final TimerViews timerViews;

    TimerEventListener(TimerScreen owner, PlayerViews playerViews, TimerViews timerViews)
    {
        this.owner = owner;
        this.playerViews = playerViews;
        this.timerViews = timerViews;
    }

    @Override
    public final void onChanged(Timer source, boolean timerRunChanged)
    {
        owner.updateTimerView(playerViews, timerViews, source, timerRunChanged);
    }
}
