/*
 * Routes a reset button click to TimerScreen.onResetTimer, passing the timer bound at construction
 * and the player index read from its PlayerViews at click time.
 */
package unnamed;

import android.view.View;

final class ResetClickListener implements View.OnClickListener
{

    final PlayerViews playerViews;
    final Timer timer;
    final TimerScreen owner;
    
    ResetClickListener(TimerScreen owner, PlayerViews playerViews, Timer timer)
    {
        this.owner = owner;
        this.playerViews = playerViews;
        this.timer = timer;
    }


    @Override
    public final void onClick(View v)
    {
        owner.onResetTimer(playerViews.playerIndex, timer);
    }

}
