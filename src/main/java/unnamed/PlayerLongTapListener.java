/*
 * Sends a long tap on a player's view to TimerScreen.openAdjustment for that player's index.
 */
package unnamed;

import android.view.View;

final class PlayerLongTapListener implements View.OnLongClickListener 
{

    final int playerIndex;
    final TimerScreen owner;
    
    PlayerLongTapListener(TimerScreen owner, int playerIndex) 
    {
        this.owner = owner;
        this.playerIndex = playerIndex;
    }


    @Override
    public final boolean onLongClick(View v)
    {
        owner.openAdjustment(playerIndex);
        // Returning true consumes the long tap.
        return true;
    }

}
