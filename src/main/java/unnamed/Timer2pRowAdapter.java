/*
 * Adapts TimerScreen to the two-player screen, whose player views already exist in the activity's
 * layout. Each player's root and name view are looked up by index in the activity's content and
 * header id arrays instead of being inflated. Binding colours the name in the player's palette hue
 * and sets it to the activity's maximum name size in pixels. Timer views are plain TimerViews, and
 * buttons use the platform button margin.
 */
package unnamed;

import android.util.TypedValue;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.player.RuntimePlayer;
import com.renvenix.gametimers.component.timer.spec.TimerActivityConfig;
import com.renvenix.gametimers.feature.stdtimer.Timer2pActivity;
import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;
import com.renvenix.gametimers.ui.view.AutoResizeTextView;

/**
 * the two-player screen's timers: each player's half is the header (the name) and the content
 * (timers, reset buttons and hints) of the activity's layout
 */
public final class Timer2pRowAdapter extends TimerScreen
{

    private final Timer2pActivity owner;

    public Timer2pRowAdapter(Timer2pActivity owner, BeardedActivity activity, TimerActivityConfig config)
    {
        super(activity, config);
        this.owner = owner;
    }

    @Override
    protected final PlayerViews[] createPlayerViews(int size)
    {
        return new PlayerViews[size];
    }

    @Override
    protected final PlayerViews createPlayerView(int playerIndex)
    {
        PlayerViews views = new PlayerViews();
        // playerIndex must lie within both id arrays, so the screen holds at most as many players
        // as those arrays have entries.
        views.rootView = owner.findViewById(Timer2pActivity.getContentIds()[playerIndex]);
        views.nameView = (AutoResizeTextView) owner.findViewById(Timer2pActivity.getHeaderIds()[playerIndex]);
        return views;
    }

    @Override
    protected final void bindPlayerView(RuntimePlayer player, int playerIndex, PlayerViews views)
    {
        views.nameView.setTextColor(theme.getPaletteColor(player.hue));
        views.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, owner.nameMaxSize);
    }

    @Override
    protected final TimerViews[] createTimerViews(int size)
    {
        return new TimerViews[size];
    }

    @Override
    protected final TimerViews createTimerView()
    {
        return new TimerViews();
    }

    @Override
    protected final float getButtonMargin()
    {
        return owner.getResources().getDimension(R.dimen.androidButtonMargin);
    }

}
