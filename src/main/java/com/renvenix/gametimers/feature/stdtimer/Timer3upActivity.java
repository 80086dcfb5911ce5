/*
 * Runs a timer screen as a scrolling list with one row per configured player; each row is a
 * ViewFlipper showing child 0 at nameHeight or child 1 at expandedHeight. setupScreen builds the
 * rows through a Timer3upRowAdapter, opens the first and fixes the summary text size. toggleRow
 * flips a row, each row's expanded state goes through the instance bundle, and onLayoutChanged
 * paints a per-row background with the player's colour and avatar.
 */
package com.renvenix.gametimers.feature.stdtimer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.player.RuntimePlayer;
import com.renvenix.gametimers.component.timer.spec.TimerActivityConfig;
import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;

import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import unnamed.AdBanner;
import unnamed.AnimationFactory;
import unnamed.AvatarRenderer;
import unnamed.Injectable;
import unnamed.PromptDialog;
import unnamed.RowFlipAnimation;
import unnamed.RowPresenter;
import unnamed.Timer3upBackgroundDrawable;
import unnamed.Timer3upRow;
import unnamed.Timer3upRowAdapter;
import unnamed.Timer3upRowTransform;
import unnamed.Timer3upViewHolder;
import unnamed.TimerScreen;

public class Timer3upActivity extends BeardedActivity
{
	/**
	 * Matches an optional minus at the very start of the text and after each newline. Example:
	 * replacing with "-8" turns "5:00\n-1:30" into "-85:00\n-81:30".
	 */
	private static final Pattern signAtLineStart = Pattern.compile("^-?|(?<=\n)-?"); // includes start of line
	@Injectable
	RowPresenter rowPresenter;

	public LinearLayout contentLayout;

	ScrollView scrollView;

	View topBorder;
	private int expandedHeight;
	private int nameHeight;

	TimerScreen timerScreen;

	@Injectable
	private AvatarRenderer avatarRenderer;

	private TimerActivityConfig config;

	float avatarMargin;

	/**
	 * One slot per player, sized in setupScreen and shared through getCallables.
	 */
	private Callable[] callables;

	/**
	 * Does nothing if the flipper already shows childIndex or its current animation is still
	 * running, so rapid toggles do not stack. With animations the height change runs as a
	 * RowFlipAnimation tied to the scroll view; without them the height is set at once. showNext
	 * then moves to the following child, which reaches childIndex when the flipper holds the two
	 * children 0 and 1.
	 */
	private void flipRow(int index, int childIndex, int height, Animation animIn, Animation animOut)
	{
		Timer3upViewHolder holder = ((Timer3upViewHolder[]) timerScreen.players)[index];
		ViewFlipper flipper = holder.flipper;
		synchronized (flipper)
		{
			if (flipper.getDisplayedChild() == childIndex)
				return;
			Animation anim = flipper.getAnimation();
			if (anim != null && anim.hasStarted() && !anim.hasEnded())
				return;
			if (animIn != null && animOut != null)
			{
				RowFlipAnimation rowFlipAnim = new RowFlipAnimation(flipper, height, this.scrollView);
				rowFlipAnim.setFillAfter(true);
				rowFlipAnim.setDuration(AnimationFactory.DURATION);
				flipper.startAnimation(rowFlipAnim);
				flipper.setInAnimation(animIn);
				flipper.setOutAnimation(animOut);
			}
			else
			{
				ViewGroup.LayoutParams layoutParams = flipper.getLayoutParams();
				layoutParams.height = height;
				flipper.requestLayout();
			}
			flipper.showNext();
		}
	}

	private void expandRow(int index, boolean animated)
	{
		flipRow(index, 1, this.expandedHeight, animated ? AnimationFactory.createIn(0.0f, 1.0f) : null,
				       animated ? AnimationFactory.createOut(1.0f, 0.0f) : null);
	}

	public static Callable[] getCallables(Timer3upActivity activity)
	{
		return activity.callables;
	}

	public static int getExpandedHeight(Timer3upActivity activity)
	{
		return activity.expandedHeight;
	}

	private void collapseRow(int index, boolean animated)
	{
		flipRow(index, 0, this.nameHeight, animated ? AnimationFactory.createIn(1.0f, 0.0f) : null,
				       animated ? AnimationFactory.createOut(0.0f, 1.0f) : null);
	}

	private boolean isRowExpanded(int index)
	{
		return ((Timer3upViewHolder[]) timerScreen.players)[index].flipper.getDisplayedChild() == 1;
	}

	protected final void setupScreen()
	{
		config = (TimerActivityConfig) getIntent().getSerializableExtra("cfg");
		registerResource(new AdBanner(this, topBorder));

		callables = new Callable[this.config.players.size()];
		nameHeight = (int) getResources().getDimension(R.dimen.Timer3up_playerName_height);
		expandedHeight = (int) getResources().getDimension(R.dimen.Timer3up_row_height_expanded);
		watchLayoutWithFlags(scrollView, 4);
		topBorder.setBackgroundColor(themeSource.getSecondaryTextColor());
		LayoutInflater inflater = getLayoutInflater();
		timerScreen = new Timer3upRowAdapter(this, this, this.config, inflater);

		timerScreen.initialize();
		// The first row starts expanded without animation; every other row's flipper is forced to
		// the collapsed height in the loop below.
		expandRow(0, false);
		for (int playerIndex = 0; playerIndex < this.config.players.size(); ++playerIndex)
		{
			Timer3upViewHolder holder = ((Timer3upViewHolder[]) timerScreen.players)[playerIndex];
			if (playerIndex != 0)
				holder.flipper.getLayoutParams().height = this.nameHeight;
			holder.nameView.getLayoutParams().height = this.nameHeight;
			holder.summaryTimers.getLayoutParams().height = this.nameHeight;

			int summaryWidth = holder.summaryTimers.getLayoutParams().width;
			CharSequence lastText = holder.summaryTimers.getText();
			// Pads every line with a sign and an extra digit, fits the font to that wider text,
			// turns auto-resize off and puts the real text back, so the size stays fixed as the
			// timer values change.
			CharSequence text = Timer3upActivity.signAtLineStart.matcher(lastText).replaceAll("-8");
			holder.summaryTimers.setText(text);
			holder.summaryTimers.fitText(summaryWidth, this.nameHeight);
			holder.summaryTimers.setAutoResizeEnabled(false);
			holder.summaryTimers.setText(lastText);
		}

		contentLayout.requestLayout();
	}

	public final void toggleRow(int index)
	{
		if (isRowExpanded(index))
			collapseRow(index, true);
		else
			expandRow(index, true);
	}

	/**
	 * Joins each sub-row's remaining time with newlines and no trailing one; a player with no rows
	 * yields an empty string.
	 */
	public final String getRowText(int index)
	{
		StringBuilder stb = new StringBuilder();
		Timer3upRow[] rows = ((Timer3upViewHolder[]) timerScreen.players)[index].rows;
		boolean first = true;
		for (Timer3upRow row : rows)
		{
			boolean needsSeparator = !first;
			first = false;

			if (needsSeparator)
			{
				stb.append('\n');
			}
			row.timer.getRemaining().appendTo(stb, true);
		}

		return stb.toString();
	}

	@Override
	protected final void onLayoutChanged()
	{
		for (Timer3upViewHolder holder : (Timer3upViewHolder[]) timerScreen.players)
		{
			RuntimePlayer player = config.players.get(holder.playerIndex);

			View row = holder.row;
			// Each background is expandedHeight tall whatever the row's current state. Example:
			// lastWidth 600, expandedHeight 200 and avatarMargin 10 place the avatar at x 170, y
			// 10 within a 400 by 180 box.
			Bitmap bmp = Bitmap.createBitmap(lastWidth, expandedHeight, TimerScreen.PIXEL_FORMAT);
			Canvas g = new Canvas(bmp);
			g.setDensity(Bitmap.DENSITY_NONE);

			g.drawColor(themeSource.getPlayerAreaColor(player.hue));

			float x = lastWidth * 0.28333333f;
			int bounds = (int) (lastWidth * 0.6666667f);
			int renderHeight = (int) (expandedHeight - avatarMargin - avatarMargin);
			g.translate(x, avatarMargin);

			Timer3upRowTransform t = new Timer3upRowTransform(this, themeSource.getPaletteColor(player.hue));

			avatarRenderer.render(g, getResources(), player.avatar, bounds, renderHeight, t);

			Timer3upBackgroundDrawable bg = new Timer3upBackgroundDrawable(this, bmp);
			row.setBackgroundDrawable(bg);
		}
	}

	@Override
	public final PromptDialog getPromptDialog()
	{
		return timerScreen.buildExitDialog();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		timerScreen.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Timers are stopped whenever the activity leaves the foreground.
		timerScreen.stopAllTimers();
	}

	@Override
	public void onRestoreInstanceState(Bundle bundle)
	{
		super.onRestoreInstanceState(bundle);

		for (int i = 0; i < this.config.players.size(); ++i)
		{
			// Read as a Boolean so a missing key gives null and that row is left as it is; rows
			// are set without animation.
			Boolean visible = (Boolean) bundle.get("row." + i);
			if (visible != null)
			{
				if (visible)
				{
					expandRow(i, false);
				}
				else
				{
					collapseRow(i, false);
				}
			}
		}

		timerScreen.refreshAllViews();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle)
	{
		super.onSaveInstanceState(bundle);

		for (int i = 0; i < this.config.players.size(); ++i)
		{
			boolean expanded = isRowExpanded(i);
			// Keys are "row." plus the zero-based player index, matching what
			// onRestoreInstanceState reads.
			bundle.putBoolean("row." + i, expanded);
		}
	}
}
