/*
 * A click listener tied to one button index; a click reports index + 1 as the player count, so
 * index 0 means one player.
 */
package unnamed;

import android.view.View;

import com.renvenix.gametimers.feature.stdtimer.ChoosePlayersActivity;

public final class ChoosePlayersClickListener implements View.OnClickListener
{

    final ChoosePlayersActivity activity;
    final int index;

    public ChoosePlayersClickListener(ChoosePlayersActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v)
    {
        activity.onPlayerCountChosen(index + 1);
    }

}
