/*
 * Walks the standard timer path. The setup screen turns its rows into TimerSpecs and sends them as
 * the "timers" extra to ChoosePlayersActivity. That activity's buttons pick a player count and
 * start the timer screen with a TimerActivityConfig under "cfg". screenIntent is package-visible,
 * and Timer2pActivityTest uses it to get a real two-player intent.
 */
package com.renvenix.gametimers.feature.stdtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.common.collect.ImmutableSortedSet;
import com.renvenix.gametimers.component.player.RuntimePlayer;
import com.renvenix.gametimers.component.timer.spec.AlertSpec;
import com.renvenix.gametimers.component.timer.spec.TimerActivityConfig;
import com.renvenix.gametimers.component.timer.spec.TimerSpec;
import com.renvenix.gametimers.data.value.Duration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StdTimerFlowTest
{
	/** the intent the players screen sends for a game time of 1:00 and a resetable turn time of 0:30 */
	static Intent screenIntent(int playerCount)
	{
		ArrayList<TimerSpec> timers = new ArrayList<TimerSpec>();
		timers.add(new TimerSpec(Duration.ofMinutes(1), ImmutableSortedSet.of(), false));
		timers.add(new TimerSpec(Duration.ofSeconds(30), ImmutableSortedSet.of(), true));
		// The list goes in as a serializable ArrayList, the form the chooser reads back as
		// "timers".
		Intent choose = new Intent(RuntimeEnvironment.getApplication(), ChoosePlayersActivity.class).putExtra("timers", timers);
		ChoosePlayersActivity chooser = Robolectric.buildActivity(ChoosePlayersActivity.class, choose).setup().get();
		// buttons is indexed from zero, so button playerCount - 1 chooses playerCount players.
		chooser.buttons[playerCount - 1].performClick();
		return shadowOf(chooser).getNextStartedActivity();
	}

	@Test
	public void setupThenPlayersOpensTheTimerScreenWithTheEnabledTimers()
	{
		TimerSetupActivity_ setup = Robolectric.buildActivity(TimerSetupActivity_.class).setup().get();
		// The game row starts expanded and the turn row collapsed.
		assertTrue(setup.gameRow.expanded);
		assertFalse(setup.turnRow.expanded);

		// Checking the turn row expands it and shows editor child 1. The warning button shows the
		// warning pane, which turns into the turn timer's single alert. The game row's flip icon
		// switches its editor to child 0.
		setup.turnRow.checkBox.performClick();
		assertTrue(setup.turnRow.expanded);
		assertEquals(1, setup.turnRow.editorFlipper.getDisplayedChild());
		setup.turnRow.warningButton.performClick();
		assertEquals(View.VISIBLE, setup.turnRow.warningPane.getVisibility());
		setup.gameRow.flipIcon.performClick();
		assertEquals(0, setup.gameRow.editorFlipper.getDisplayedChild());

		// The game time was not edited, so it keeps its initial 30 minutes with no alerts. The
		// turn time is 1 minute, resetable, and carries the one alert from the warning pane.
		setup.onOkPressed();
		Intent choose = shadowOf(setup).getNextStartedActivity();
		assertEquals(ChoosePlayersActivity.class.getName(), choose.getComponent().getClassName());
		List<TimerSpec> timers = (List<TimerSpec>) choose.getSerializableExtra("timers");
		assertEquals(2, timers.size());
		assertEquals(Duration.ofMinutes(30), timers.get(0).timeLimit);
		assertFalse(timers.get(0).resetable);
		assertTrue(timers.get(0).alerts.isEmpty());
		assertEquals(Duration.ofMinutes(1), timers.get(1).timeLimit);
		assertTrue(timers.get(1).resetable);
		assertEquals(1, timers.get(1).alerts.size());

		ChoosePlayersActivity chooser = Robolectric.buildActivity(ChoosePlayersActivity.class, choose).setup().get();
		// Button index 2 picks three players, so the row screen opens with one row per player and
		// two timer views each, one for the game timer and one for the turn timer.
		chooser.buttons[2].performClick();
		Intent screenIntent = shadowOf(chooser).getNextStartedActivity();
		ActivityController<Timer3upActivity_> screen = Robolectric.buildActivity(Timer3upActivity_.class, screenIntent).setup();
		assertEquals(3, screen.get().contentLayout.getChildCount());
		assertEquals(2, screen.get().timerScreen.players[2].timerViews.length);
		// Paused before the test ends, as Timer2pActivityTest does after each test.
		screen.pause();
	}

	@Test
	public void theSetupScreenKeepsTheEditedRowsWhenRecreated()
	{
		ActivityController<TimerSetupActivity_> controller = Robolectric.buildActivity(TimerSetupActivity_.class).setup();
		TimerSetupActivity_ setup = controller.get();
		// "12:34" is read as 12 × 60 + 34 = 754 s, "1:05" as 65 s, and "0:02" as a 2 s alert.
		setup.gameRow.timeEdit.setText("12:34");
		setup.turnRow.checkBox.performClick();
		setup.turnRow.timeEdit.setText("1:05");
		setup.turnRow.warningButton.performClick();
		setup.turnRow.warningEdit.setText("0:02");

		// The specs are taken only after the recreate, so all the edits must survive the rebuild.
		setup = controller.recreate().get();
		setup.onOkPressed();
		List<TimerSpec> timers = (List<TimerSpec>) shadowOf(setup).getNextStartedActivity().getSerializableExtra("timers");
		assertEquals(2, timers.size());
		assertEquals(Duration.ofSeconds(754), timers.get(0).timeLimit);
		assertTrue(timers.get(0).alerts.isEmpty());
		assertEquals(Duration.ofSeconds(65), timers.get(1).timeLimit);
		// The turn timer's one alert carries the 2 s typed into the warning field.
		assertEquals(Duration.ofSeconds(2), ((AlertSpec) timers.get(1).alerts.first()).time);
	}

	@Test
	public void theChosenPlayerCountPicksTheScreenAndThePlayers()
	{
		// 1 and 16 take the row screen at both ends of the range, and 2 takes the two-player
		// screen.
		for (int playerCount : new int[] { 1, 2, 16 })
		{
			Intent intent = screenIntent(playerCount);
			Class<?> screen = playerCount == 2 ? Timer2pActivity_.class : Timer3upActivity_.class;
			assertEquals(screen.getName(), intent.getComponent().getClassName());

			TimerActivityConfig config = (TimerActivityConfig) intent.getSerializableExtra("cfg");
			assertEquals(2, config.timers.size());
			assertEquals(playerCount, config.players.size());
			Set<Integer> hues = new HashSet<Integer>();
			Set<Integer> avatars = new HashSet<Integer>();
			for (int i = 0; i < playerCount; i++)
			{
				RuntimePlayer player = config.players.get(i);
				// Names come from the string resource with the number starting at 1.
				assertEquals("Player " + (i + 1), player.name);
				assertTrue(player.hue >= 0 && player.hue < 360);
				hues.add(player.hue);
				avatars.add(player.avatar);
			}
			// Each set has as many entries as there are players only if every hue and every avatar
			// differs. For 16 players the hues run 0, 22, 45 and so on up to 337.
			assertEquals(playerCount, hues.size());
			assertEquals(playerCount, avatars.size());
		}
	}
}
