/*
 * Builds the intent that opens a timer screen for the number of players chosen. The player count
 * comes from the activity, and the timer specs come from that activity's own "timers" extra. One
 * RuntimePlayer is made per player. The players and specs are packed together into a
 * TimerActivityConfig under "cfg". Exactly two players open Timer2pActivity_, and every other
 * count opens Timer3upActivity_.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.common.collect.ImmutableList;
import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.player.RuntimePlayer;
import com.renvenix.gametimers.component.timer.spec.TimerActivityConfig;
import com.renvenix.gametimers.component.timer.spec.TimerSpec;
import com.renvenix.gametimers.feature.stdtimer.Timer2pActivity_;
import com.renvenix.gametimers.feature.stdtimer.Timer3upActivity_;

import java.util.ArrayList;
import java.util.List;

/**
 * starts the two-player screen for two players and the row screen otherwise; the players get
 * numbered names, hues spread over the colour wheel and the catalog's avatars in order
 */
public final class TimerScreenIntentFactory implements PlayerCountIntentFactory
{

    @Override
    public final Intent createIntent(Activity activity)
    {

        // The cast throws ClassCastException unless the activity implements PlayerCountListener.
        final int playerCount = (Integer) ((PlayerCountListener) activity).getPlayerCount();
        final List<TimerSpec> timers = (List<TimerSpec>) activity.getIntent().getSerializableExtra("timers");
        // Avatars follow the key order of the licences map. playerCount must not exceed the number
        // of keys, or avatars.get(i) throws IndexOutOfBoundsException.
        final ImmutableList avatars = AvatarCatalog.licences.keySet().asList();

        final ArrayList<RuntimePlayer> players = new ArrayList<RuntimePlayer>(playerCount);
        for (int i = 0; i < playerCount; i++)
        {
            // Names are numbered from 1. The hue uses integer division and stays below 360 because
            // i < playerCount. With 3 players the hues are 0, 120 and 240; with 16 players the
            // second hue is 360 / 16 = 22, since 22.5 is truncated.
            players.add(new RuntimePlayer(activity.getString(R.string.choosePlayers_playerName, i + 1),
                                          i * 360 / playerCount,
                                          (Integer) avatars.get(i)));
        }

        // Every count other than 2, including 1, gets the row screen.
        Intent intent = new Intent(activity, playerCount == 2 ? Timer2pActivity_.class : Timer3upActivity_.class);
        intent.putExtra("cfg", new TimerActivityConfig(players, timers));
        return intent;

    }

}
