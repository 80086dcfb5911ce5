/*
 * Forwards a click on a player's view to TimerScreen.onPlayerTap with the player index given at
 * construction.
 */
package unnamed;

import android.view.View;

final class PlayerTapListener implements View.OnClickListener
{

    final int playerIndex;
    final TimerScreen owner;
    
    PlayerTapListener(TimerScreen owner, int playerIndex) 
    {
        this.owner = owner;
        this.playerIndex = playerIndex;
    }


    @Override
    public final void onClick(View v)
    {
        owner.onPlayerTap(playerIndex);
    }

}
