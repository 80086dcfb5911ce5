/*
 * Wraps the views of one timer row on the setup screen. A check box enables the timer, and a
 * flipper shows either the description (collapsed) or the time editor with its warning pane
 * (expanded). setup fills in the texts and default times, createSpec turns the current editors
 * into a TimerSpec, and setExpanded and flipWarningPane switch the views, with or without
 * animation.
 */
package com.renvenix.gametimers.feature.stdtimer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.common.collect.ImmutableSortedSet;
import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.timer.spec.TimerSpec;
import com.renvenix.gametimers.data.value.Duration;
import com.renvenix.gametimers.ui.view.DurationEditView;
import com.renvenix.gametimers.ui.view.DurationIncDecView;

import unnamed.AlertSpecs;
import unnamed.AnimationFactory;
import unnamed.AppTheme;
import unnamed.RowFlipClickListener;
import unnamed.WarningPane;

/**
 * A timer every player will have: its check box enables it, its editor flipper shows the
 * description (collapsed) or the time limit editor with its optional warning (expanded).
 */
public final class TimerSetupRow
{
	/**
	 * This is true while the flipper shows the editor (child 1); updateFlipIcon and setExpanded
	 * read it.
	 */
	public boolean expanded;
	public ViewFlipper editorFlipper;

	final CheckBox checkBox;
	final TextView flipIcon;
	final View warningButton;
	final WarningPane warningPane;
	private final TextView descriptionText;
	final DurationEditView timeEdit;
	private final DurationIncDecView timeIncDec;
	final DurationEditView warningEdit;
	/**
	 * Set by setup and passed to every spec that createSpec builds.
	 */
	private boolean resetable;

	TimerSetupRow(View root)
	{
		checkBox = (CheckBox) root.findViewById(R.id.rowCheck);
		flipIcon = (TextView) root.findViewById(R.id.rowFlip);
		editorFlipper = (ViewFlipper) root.findViewById(R.id.rowEditor);
		descriptionText = (TextView) root.findViewById(R.id.rowDesc);
		timeEdit = (DurationEditView) root.findViewById(R.id.rowTime);
		timeIncDec = (DurationIncDecView) root.findViewById(R.id.rowTimeIncDec);
		warningButton = root.findViewById(R.id.rowWarn);
		warningPane = (WarningPane) root.findViewById(R.id.rowWarning);
		warningEdit = (DurationEditView) root.findViewById(R.id.rowWarningTime);

		// the rows share their child ids: their state is not saved by id
		root.setSaveFromParentEnabled(false);
		// The increment and decrement buttons change this row's own time editor.
		timeIncDec.setDurationEditView(timeEdit);
	}

	final void setup(AppTheme theme, int titleRes, int descriptionRes, Duration timeLimit, boolean resetable, boolean enabled)
	{
		this.resetable = resetable;
		checkBox.setText(titleRes);
		descriptionText.setText(descriptionRes);
		timeIncDec.setTheme(theme);

		// With a one second minimum, an empty or zero field reads back as one second rather than
		// zero.
		timeEdit.setMinDuration(Duration.ONE_SECOND);
		timeEdit.setDuration(timeLimit);
		warningEdit.setMinDuration(Duration.ONE_SECOND);
		warningEdit.setDuration(Duration.ofSeconds(10));

		// The row starts expanded exactly when it starts enabled, and nothing animates while the
		// screen is built.
		setExpanded(enabled, false);
		checkBox.setChecked(enabled);
	}

	final boolean isEnabled()
	{
		return checkBox.isChecked();
	}

	final TimerSpec createSpec()
	{
		// A hidden pane gives a spec with no alerts. A shown pane gives one short alert at the
		// warning time, e.g. ten seconds remaining by default, kept in the set's order of
		// AlertSpec times.
		ImmutableSortedSet alerts = ImmutableSortedSet.of();
		if (warningPane.getVisibility() == View.VISIBLE)
		{
			alerts = ImmutableSortedSet.naturalOrder().add(AlertSpecs.shortAlert.at(warningEdit.getDuration())).build();
		}
		return new TimerSpec(timeEdit.getDuration(), alerts, resetable);
	}

	public final void updateFlipIcon()
	{
		flipIcon.setText(expanded ? "◀" : "▶");
	}

	public final void setExpanded(boolean expanded, boolean animated)
	{
		// Returning early means a repeated call never flips the view past the wanted state.
		if (this.expanded == expanded)
		{
			return;
		}

		if (animated)
		{
			new RowFlipClickListener(this).onClick(editorFlipper);
		}
		else
		{
			// Clearing both animations makes the switch immediate; child 1 is the editor and child
			// 0 the description.
			editorFlipper.setInAnimation(null);
			editorFlipper.setOutAnimation(null);
			editorFlipper.setDisplayedChild(expanded ? 1 : 0);
			this.expanded = expanded;
			updateFlipIcon();
		}
	}

	/**
	 * shows a hidden warning pane (sliding it in when animated) or hides a shown one
	 */
	public static void flipWarningPane(WarningPane pane, boolean animated)
	{
		// The pane toggles, and only showing it can animate; hiding it is always immediate.
		boolean show = pane.getVisibility() != View.VISIBLE;
		pane.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show && animated)
		{
			pane.startAnimation(AnimationFactory.createInAnimation(0f, 1f));
		}
	}
}
