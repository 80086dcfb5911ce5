/*
 * Adapts TimerScreen to the row screen by inflating one row per player into the activity's content
 * layout, in the order createPlayerView is called. The row's flipper is handed to TimerScreen as
 * the player's root view, while the name and summary are held separately. Binding tags the name
 * view with the player index so that it toggles its row. Each timer update also queues the
 * summary's colour and text on the shared render helper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.player.RuntimePlayer;
import com.renvenix.gametimers.component.timer.spec.TimerActivityConfig;
import com.renvenix.gametimers.feature.stdtimer.Timer3upActivity;
import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;
import com.renvenix.gametimers.ui.view.AutoResizeTextView;

/**
 * the row screen's timers: a row per player with its name beside a flipper that shows the
 * remaining times (collapsed) or the timers, reset buttons and hints (expanded); a tap on the
 * name expands or collapses the row
 */
public final class Timer3upRowAdapter extends TimerScreen implements View.OnClickListener
{

    private final Timer3upActivity owner;
    private final LayoutInflater inflater;

    public Timer3upRowAdapter(Timer3upActivity owner, BeardedActivity activity, TimerActivityConfig config,
                              LayoutInflater inflater)
    {
        super(activity, config);
        this.owner = owner;
        this.inflater = inflater;
    }

    @Override
    protected final PlayerViews[] createPlayerViews(int size)
    {
        return new Timer3upViewHolder[size];
    }

    @Override
    protected final PlayerViews createPlayerView(int playerIndex)
    {

        Timer3upViewHolder holder = new Timer3upViewHolder();
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params; the row is then added explicitly.
        View row = inflater.inflate(R.layout.view_timer_3up_row, owner.contentLayout, false);
        owner.contentLayout.addView(row);

        holder.row = row;
        holder.nameView = (AutoResizeTextView) row.findViewById(R.id.rowName);
        holder.flipper = (ViewFlipper) row.findViewById(R.id.rowFlipper);
        holder.summaryTimers = (AutoResizeTextView) row.findViewById(R.id.rowSummary);
        holder.rootView = holder.flipper;
        return holder;

    }

    @Override
    protected final void bindPlayerView(RuntimePlayer player, int playerIndex, PlayerViews views)
    {

        Timer3upViewHolder holder = (Timer3upViewHolder) views;
        holder.rows = (Timer3upRow[]) views.timerViews;
        holder.summaryTimers.setRenderer(textRenderer);
        holder.nameView.setTextColor(theme.getPaletteColor(player.hue));
        // The player index travels on the name view's tag, so this one adapter serves as the click
        // listener for every row.
        holder.nameView.setTag(R.id.playerName, playerIndex);
        holder.nameView.setOnClickListener(this);

    }

    @Override
    protected final TimerViews[] createTimerViews(int size)
    {
        // This must be a Timer3upRow array rather than a TimerViews array, or the array cast in
        // bindPlayerView throws ClassCastException.
        return new Timer3upRow[size];
    }

    @Override
    protected final TimerViews createTimerView()
    {
        return new Timer3upRow();
    }

    @Override
    protected final float getButtonMargin()
    {
        return 0f;
    }

    /**
     * also keeps the collapsed row's summary up to date
     */
    @Override
    public final void updateTimerView(PlayerViews playerViews, TimerViews timerViews, Timer t, boolean timerRunChanged)
    {
        AutoResizeTextView summary = ((Timer3upViewHolder) playerViews).summaryTimers;
        // The summary is queued on the render helper rather than set directly; the helper applies
        // the latest colour and text for each view when it runs on the UI thread.
        renderHelper.setColor(summary, getTimerColor(playerViews, playerViews.timerGroup));
        renderHelper.setText(summary, owner.getRowText(playerViews.playerIndex));
        super.updateTimerView(playerViews, timerViews, t, timerRunChanged);
    }

    @Override
    public final void onClick(View v)
    {
        // Only the name views carry this tag, set in bindPlayerView, so only they are expected to
        // reach this listener.
        owner.toggleRow((Integer) v.getTag(R.id.playerName));
    }

}
