/*
 * Base of the timer screens. For each configured player, initialize builds auto-resizing labels,
 * optional reset buttons, one StandardTimer per timer spec and a RecordingTimerGroup; it then
 * joins those groups in one TimerGroup and starts a ThreadTickSource over every timer. Timer
 * changes flow through TimerEventListener to updateTimerView, which posts label updates to the UI
 * thread through one shared RenderHelper. Taps toggle a player's group, long taps open the
 * adjustment activity whose result onActivityResult writes back, and transferState saves or
 * restores each timer in a Bundle. initialize must run before the other methods, since it creates
 * players and the groups.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.event.EventHistory;
import com.renvenix.gametimers.component.player.RuntimePlayer;
import com.renvenix.gametimers.component.timer.event.TimerResetEvent;
import com.renvenix.gametimers.component.timer.spec.TimerActivityConfig;
import com.renvenix.gametimers.component.timer.spec.TimerSpec;
import com.renvenix.gametimers.data.value.Duration;
import com.renvenix.gametimers.data.value.DurationArrayWrapper;
import com.renvenix.gametimers.feature.stdtimer.TimerAdjustmentActivity_;
import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;
import com.renvenix.gametimers.ui.view.AutoResizeTextView;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Base of the timer screens: builds the views of every player and its timers
 * and handles taps, resets, adjustments and state.
 */
public abstract class TimerScreen implements TimerSoundIds, BundleStateStore
{
    /**
     * Injector.inject in the constructor is the only code here that can set these fields; nothing
     * in this class assigns them.
     */
    @Injectable
    protected AppTheme theme;
    @Injectable
    protected Clock timerClock;
    @Injectable
    protected PlatformHelper platformHelper;
    @Injectable
    protected TaskRunner taskRunner;
    @Injectable
    protected SoundPlayer sfxPlayer;
    @Injectable
    protected AlertSink alertSink;
    @Injectable
    protected Vibrator vibrator;
    public static final Bitmap.Config PIXEL_FORMAT = Bitmap.Config.RGB_565;
    /**
     * Indexed by player index, matching config.players, the 1000 + index request codes and the
     * bundle keys; filled by initialize.
     */
    public PlayerViews[] players;
    /**
     * map of timers to {@link TimerViews}
     */
    protected Map<Timer, TimerViews> timerViewMap;
    /**
     * timer driver
     */
    protected TimerController timerEngine;
    /**
     * One shared instance that updateTimerView fills and posts to the UI thread on every call.
     */
    protected final RenderHelper renderHelper = new RenderHelper();
    /**
     * single, aggregated over all players
     */
    public TimerGroup timerGroup;
    protected String tapToStartText, tapToStopText;
    /** 
     * pixels
     */
    protected int consecutiveTimerGap;
    /** 
     * pixels
     */
    protected int  resetButtonPadding;
    /**  
     * reset buttons are shown and timer labels are right-aligned
     */
    protected boolean rightAligned;
    /**  
     * used by AutoResizeTextView instances
     */
    LayoutRenderer textRenderer;
    
    private final BeardedActivity activity;
    private final TimerActivityConfig config;

    /**
     * Set by a player tap and saved as "used"; while it is false, buildExitDialog returns null
     * instead of a dialog.
     */
    private boolean anyTimerUsed = false;

    public TimerScreen(BeardedActivity activity, TimerActivityConfig config)
    {

        this.activity = activity;
        this.config = config;

        Injector.inject(this);
        // Once registered, the activity may call transferState, which reads players, and only
        // initialize fills players.
        activity.addStateStore(this);

    }

//////////////////////////////////////////////////////////////////////////////////////////////////
// INITIALIZATION
////////////////////////////////////////////////////////////////////////////////////////////////// 

    public final void initialize()
    {

        // keep screen on
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Strings and dimensions are loaded once here, because updateTimerView, createRowParams
        // and the reset buttons reuse them for every label.
        Resources res = activity.getResources();

        // load and cache commonly used values
        tapToStartText = platformHelper.getString(res, R.string.timer_msg_tapToStart);
        tapToStopText = platformHelper.getString(res, R.string.timer_msg_tapToStop);
        consecutiveTimerGap = (int) res.getDimension(R.dimen.Timer3up_consecutiveTimerGap);
        resetButtonPadding = (int) res.getDimension(R.dimen.stdtimer_resetButton_padding);

        // configure sfx
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        sfxPlayer.setSoundIds(sfxIds);

        activity.registerStopResource(sfxPlayer);
        activity.registerStopResource(alertSink);

        alertSink.setAlertTarget(new AlertTarget(vibrator, sfxPlayer));

        final int playerCount = config.players.size();
        // rightAligned is true when TimerSpec.anyResetable reports a resetable spec. It sets both
        // the label gravity and whether reset buttons are built.
        this.rightAligned = TimerSpec.anyResetable(config.timers);
        // Sized for every timer of every player, e.g. 2 players with 3 timer specs give 6 entries.
        timerViewMap = Maps.newHashMapWithExpectedSize(playerCount * config.timers.size());
        players = createPlayerViews(playerCount);

        // One renderer is shared by every timer label and name view, so its color cache serves
        // them all. Its initial capacity is twice the player count, e.g. 8 for 4 players.
        textRenderer = new GradientTextRenderer(playerCount << 1);

        for (int i = 0; i < playerCount; i++)
        {

            RuntimePlayer player = config.players.get(i);
            // The subclass must set rootView and nameView here, because both are dereferenced
            // below without being assigned in this class.
            PlayerViews playerViews = createPlayerView(i);
            players[i] = playerViews;

            playerViews.playerIndex = i;
            playerViews.hue = player.hue;
            playerViews.eventHistory = new EventHistory(platformHelper);

            playerViews.tapHintView = (TextView) playerViews.rootView.findViewById(R.id.msgTap);
            LinearLayout timerContainer = (LinearLayout) playerViews.rootView
                    .findViewById(R.id.timerCont);

            // createTimerViews must return a TimerViews[] of this length, since the Object[] field
            // is cast back to TimerViews[] wherever entries are stored and read.
            playerViews.timerViews = createTimerViews(config.timers.size());
            // Each player's group records its events into that player's EventHistory, which is
            // also handed to the adjustment screen.
            playerViews.timerGroup = new RecordingTimerGroup(timerClock, playerViews.eventHistory);

            for (int c = 0; c < playerViews.timerViews.length; c++)
            {

                TimerSpec spec = config.timers.get(c);
                Timer timer = new StandardTimer(timerClock, spec);
                AutoResizeTextView valueLabel = new AutoResizeTextView(activity);

                int gravity = Gravity.CENTER_VERTICAL;
                if (rightAligned)
                {
                    gravity |= Gravity.RIGHT;
                }
                else
                {
                    gravity |= Gravity.CENTER_HORIZONTAL;
                }
                valueLabel.setGravity(gravity);
                valueLabel.setSingleLine();

                valueLabel.setPadding(0, 0, 0, 0);
                // Labels share createRowParams with the multi-timer reset buttons, so row c of
                // both columns gets the same weight and top gap.
                valueLabel.setLayoutParams(createRowParams(c));
                timerContainer.addView(valueLabel);

                valueLabel.setTag(R.id.playerName, i);
                valueLabel.setTag(R.id.timer, c);

                valueLabel.setRenderer(textRenderer);
                TimerViews timerViews = createTimerView();
                ((TimerViews[]) playerViews.timerViews)[c] = timerViews;
                timerViews.playerViews = playerViews;
                timerViews.timer = timer;
                timerViews.view = valueLabel;

                // Every change of this timer reaches updateTimerView with this player's and this
                // timer's views.
                timer.addListener(new TimerEventListener(this, playerViews, timerViews));
                // The plan holds the spec's alerts plus alarmAlert in natural order. A sorted set
                // keeps only one of any alerts that compare equal, so alarmAlert is not added
                // twice if the spec already has an equal one.
                ImmutableSortedSet alertPlan = ImmutableSortedSet.naturalOrder()
                                                                 .addAll(spec.alerts)
                                                                 .add(AlertPresets.alarmAlert)
                                                                 .build();

                timer.addListener(new AlertScheduler(alertSink, alertPlan));
                timerViewMap.put(timer, ((TimerViews[]) playerViews.timerViews)[c]);
                playerViews.timerGroup.addTimers(timer);

            }

            // reset buttons
            ImageButton[] resetButtons;
            LinearLayout.LayoutParams btParams;
            LinearLayout resetButtonContainer = (LinearLayout) playerViews.rootView
                    .findViewById(R.id.resetCont);
            final int resetIcon = theme.getResetIconRes();

            // Without resetable timers the column is only hidden: INVISIBLE keeps it in the
            // layout, and its padding is cleared.
            if (!rightAligned)
            {

                resetButtonContainer.setVisibility(View.INVISIBLE);
                resetButtonContainer.setPadding(0, 0, 0, 0);

            }
            else
            {

                resetButtons = new ImageButton[config.timers.size()];
                final int padding = (int) getButtonMargin();

                for (int c = 0; c < resetButtons.length; c++)
                {

                    final ImageButton newButton = new ImageButton(activity);
                    resetButtons[c] = newButton;
                    newButton.setPadding(resetButtonPadding,
                                         resetButtonPadding,
                                         resetButtonPadding,
                                         resetButtonPadding);

                    // A single timer gets one centered, wrap-content button. With several timers,
                    // each button takes the row parameters of its label plus getButtonMargin above
                    // and below.
                    if (resetButtons.length == 1)
                    {

                        btParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                 LinearLayout.LayoutParams.WRAP_CONTENT);
                        btParams.weight = 0;
                        btParams.gravity = Gravity.CENTER;
                        resetButtonContainer.setGravity(Gravity.CENTER);

                    }
                    else
                    {

                        btParams = createRowParams(c);
                        btParams.bottomMargin += padding;
                        btParams.topMargin += padding;

                    }

                    newButton.setLayoutParams(btParams);

                    // Buttons for non-resetable timers are still created, but made INVISIBLE. They
                    // keep their slot, so the other buttons stay beside their own rows.
                    if (config.timers.get(c).resetable)
                    {

                        newButton.setImageResource(resetIcon);
                        newButton.setContentDescription(activity.getText(R.string.timer_reset));

                    }
                    else
                    {

                        newButton.setVisibility(View.INVISIBLE);

                    }

                    resetButtonContainer.addView(newButton);
                    final Timer t = ((TimerViews[]) playerViews.timerViews)[c].timer;
                    newButton.setOnClickListener(new ResetClickListener(this, playerViews, t));

                }

            }

            // A tap toggles this player's timers; a long tap opens the adjustment screen for them.
            playerViews.rootView.setOnClickListener(new PlayerTapListener(this, i));
            playerViews.rootView.setOnLongClickListener(new PlayerLongTapListener(this, i));
            TextView adjHint = (TextView) playerViews.rootView.findViewById(R.id.msgAdj);
            platformHelper.setText(adjHint, R.string.timer_msg_adj);

            playerViews.nameView.setText(player.name);
            playerViews.nameView.setRenderer(textRenderer);
            bindPlayerView(player, i, playerViews);

        }

        // Frozen once every timer is registered; this class only reads the map from here on.
        timerViewMap = ImmutableMap.copyOf(timerViewMap);
        // The overall group contains each player's group, which is how stopAllTimers reaches every
        // player.
        timerGroup = new TimerGroup();
        
        for (PlayerViews playerView : players)
        {
            timerGroup.addTimers(playerView.timerGroup);
        }
        
        refreshAllViews();

        timerEngine = new ThreadTickSource();
        timerEngine.startTimers(timerViewMap.keySet());
        activity.registerPauseResource(timerEngine);

    }

    private LinearLayout.LayoutParams createRowParams(final int rowPos)
    {

        LinearLayout.LayoutParams result = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                         LinearLayout.LayoutParams.MATCH_PARENT);
        result.weight = 1;
        result.setMargins(0, rowPos == 0 ? 0 : consecutiveTimerGap, 0, 0);
        return result;

    }

//////////////////////////////////////////////////////////////////////////////////////////////////
// RENDERING
////////////////////////////////////////////////////////////////////////////////////////////////// 

    public final void refreshAllViews()
    {

        // timerRunChanged is passed as true, so each player's tap hint is set as well as every
        // timer label.
        for (Map.Entry<Timer, TimerViews> entry : timerViewMap.entrySet())
        {

            TimerViews views = entry.getValue();
            updateTimerView((PlayerViews) views.playerViews, views, entry.getKey(), true);

        }

    }

    /**
     * posts the label updates to the UI thread
     */
    public void updateTimerView(PlayerViews playerViews,
                                TimerViews timerViews,
                                Timer t,
                                boolean timerRunChanged)
    {

        // main label
        if (timerRunChanged)
        {

            // The hint is only touched when the run state changed: tapToStopText while this timer
            // runs, tapToStartText otherwise.
            renderHelper.setText(playerViews.tapHintView,
                                 t.isRunning() ? tapToStopText : tapToStartText);

        }

        final int color = getTimerColor(playerViews, t);
        renderHelper.setColor(timerViews.view, color);
        renderHelper.setText(timerViews.view, t.getRemaining().toString());
        // The views change only when renderHelper runs via runOnUiThread, so the label changes
        // happen on the UI thread whichever thread calls this.
        activity.runOnUiThread(renderHelper);

    }

//////////////////////////////////////////////////////////////////////////////////////////////////
// BUTTON CLICKS - DELEGATE
////////////////////////////////////////////////////////////////////////////////////////////////  

    public final void onPlayerTap(int playerIndex)
    {

        // A tap toggles the player's whole group, stopping it if it runs and starting it
        // otherwise. The click sound plays and anyTimerUsed is set either way.
        final AbstractTimer t = players[playerIndex].timerGroup;

        if (t.isRunning())
        {

            t.stop();

        }
        else
        {

            t.start();

        }

        sfxPlayer.playSound(R.raw.sfx_soundjay_button_50);
        anyTimerUsed = true;

    }

    /**
     * Stops the player's whole group before resetting one timer. A TimerResetEvent is recorded
     * only if the timer had elapsed time, e.g. resetting a timer with 0 ms elapsed leaves the
     * history unchanged.
     */
    public final void onResetTimer(int playerIndex, Timer timer)
    {

        sfxPlayer.playSound(R.raw.sfx_soundjay_button_47);
        RecordingTimerGroup group = players[playerIndex].timerGroup;

        group.stop();
        // The check, the reset and the history entry happen under the group's lock, so they do not
        // interleave with other code that synchronizes on the group.
        synchronized (group) {

            boolean hasChange = timer.getElapsed().totalMs != 0L;
            timer.reset();

            if(hasChange) {

                // Durations are taken after the reset, so the event holds the new values.
                group.history.add(new TimerResetEvent(group.clock, group.getDurations()));

            }

        }

    }

    public final void stopAllTimers()
    {

        timerGroup.stop();

    }

    /**
     * Stops every player's timers, then sends this player, its durations and its history under
     * "p", "t" and "h". The request code is 1000 + playerIndex, e.g. 1002 for the third player.
     */
    public final void openAdjustment(int playerIndex)
    {
        stopAllTimers();
        PlayerViews playerViews = players[playerIndex];

        RuntimePlayer player = config.players.get(playerIndex);
        Duration[] timerValues = playerViews.timerGroup.getDurations();
        EventHistory eventHistory = playerViews.eventHistory;

        Intent intent = new Intent(activity, TimerAdjustmentActivity_.class);
        intent.putExtra("p", player);
        intent.putExtra("t", new DurationArrayWrapper(timerValues));
        intent.putExtra("h", eventHistory);
        activity.startActivityForResult(intent, 1000 + playerIndex);

    }

    /**
     * Only RESULT_OK is handled. Request codes 1000 up to 999 + players.length map back to a
     * player, e.g. 1001 to player 1 when there are 2 or more players. The new durations are read
     * from extra "T" and applied in order to that player's timers, then one adjustment is
     * recorded. The theme refresh runs for any OK result.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode >= 1000 && requestCode < players.length + 1000)
            {

                sfxPlayer.playSound(R.raw.sfx_soundjay_whip_whoosh_01);
                int playerIndex = requestCode - 1000;
                PlayerViews playerViews = players[playerIndex];

                Duration[] timerValues = ((DurationArrayWrapper) data.getSerializableExtra("T")).contents;

                for (int c = 0; c < timerValues.length; c++)
                {
                    ((TimerViews[]) playerViews.timerViews)[c].timer.setRemaining(timerValues[c]);
                }

                playerViews.timerGroup.recordAdjustment();

            }

            activity.refreshThemeIfChanged();

        }

    }

//////////////////////////////////////////////////////////////////////////////////////////////////
// STATE
////////////////////////////////////////////////////////////////////////////////////////////////// 

    @Override
    public final void transferState(Bundle status, boolean save)
    {

        // Save and restore share this loop, so both use the same keys, "timer.<player>.<timer>",
        // e.g. "timer.1.0" for the first timer of player 1.
        for (PlayerViews playerViewParent : players)
        {
            for (int c = 0; c < config.timers.size(); c++)
            {

                final String key = "timer." + playerViewParent.playerIndex + "." + c;
                TimerViews view = ((TimerViews[]) playerViewParent.timerViews)[c];

                if (save)
                {
                    view.timer.saveState(status, key);
                }
                else
                {
                    view.timer.restoreState(status, key);
                }

            }
        }

        if (save)
        {
            status.putBoolean("used", anyTimerUsed);
        }
        else
        {
            // Defaults to false when the bundle has no "used" entry.
            anyTimerUsed = status.getBoolean("used", false);
        }

    }

//////////////////////////////////////////////////////////////////////////////////////////////////
// DIALOGS
////////////////////////////////////////////////////////////////////////////////////////////////// 

    /**
     * <p> builds an instance of exit dialog appropriate to the current activity state.</p>
     */
    public final ExitDialog buildExitDialog()
    {

        // Timers are stopped even when no dialog is built. Callers must handle the null returned
        // when no player tap has happened.
        stopAllTimers();
        ExitDialog result = null;
        if (anyTimerUsed)
        {

            result = new ExitDialog(activity);

            result.message = result.context.getString(R.string.timer_exitDlg_msg);
            result.positiveLabel = result.context.getString(R.string.timer_exitDlg_pos);
            result.negativeLabel = result.context.getString(R.string.timer_exitDlg_neg);

        }

        return result;
    }

//////////////////////////////////////////////////////////////////////////////////////////////////
// ABSTRACT AND DELEGATION METHODS
////////////////////////////////////////////////////////////////////////////////////////////////// 

    protected abstract PlayerViews[] createPlayerViews(int size);

    /**
     * Must supply a rootView containing msgTap, timerCont, resetCont and msgAdj views, plus the
     * nameView, because initialize looks these up or uses them directly.
     */
    protected abstract PlayerViews createPlayerView(int playerIndex);

    protected abstract void bindPlayerView(RuntimePlayer player, int playerIndex, PlayerViews views);

    protected abstract TimerViews[] createTimerViews(int size);

    protected abstract TimerViews createTimerView();

    /**
     * Truncated to int and added to the top and bottom margins of each reset button when there are
     * several timers.
     */
    protected abstract float getButtonMargin();

    /**
     * A timer counts as time up at 0 ms or less remaining. The theme picks the color from the
     * player's hue, the running state and that flag.
     */
    protected final int getTimerColor(PlayerViews playerViews, Timer t)
    {

        final boolean timeUp = t.getRemaining().totalMs <= 0L;
        return theme.getTimerColor(playerViews.hue, t.isRunning(), timeUp);

    }

}
