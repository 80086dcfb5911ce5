/*
 * Robolectric tests for behaviour shared by the app's screens. The theme toggle in the options
 * menu recreates the current screen. A screen that sat stopped in the background shows the new
 * theme when it is restarted. Up navigation starts Home with CLEAR_TOP, or finishes the screen
 * when finishOnBack is set, and does nothing on Home. A timer screen asks before leaving only
 * after it has been used. Each screen sends three analytics entries over its lifetime: a creation
 * timing, a start and a stop.
 */
package com.renvenix.gametimers.ui.beardedactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedSet;
import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.player.RuntimePlayer;
import com.renvenix.gametimers.component.timer.spec.TimerActivityConfig;
import com.renvenix.gametimers.component.timer.spec.TimerSpec;
import com.renvenix.gametimers.data.value.Duration;
import com.renvenix.gametimers.feature.home.HomeActivity_;
import com.renvenix.gametimers.feature.rndtimer.RandomTimerSetupActivity_;
import com.renvenix.gametimers.feature.stdtimer.Timer2pActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AnalyticsHub;

@RunWith(RobolectricTestRunner.class)
public class ThemeAndNavigationTest
{
    /**
     * Runs the tasks queued on the main looper, so posted work such as recreation or dialog
     * dismissal finishes before the next assertion.
     */
    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends only a back key-up, with FLAG_TRACKING set as though its key-down had been tracked,
     * then idles so any dialog or finish takes effect.
     */
    private static void pressBack(Activity activity)
    {
        activity.onKeyUp(KeyEvent.KEYCODE_BACK,
                new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING));
        idle();
    }

    /**
     * Fills a fresh menu through the activity's own onCreateOptionsMenu, so titles and icons
     * reflect the theme in force at the time of the call.
     */
    private static RoboMenu optionsMenu(Activity activity)
    {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable, in the order left, top, right, bottom.
     * The shadow reports the resource id it was loaded from.
     */
    private static int aboutIcon(Activity home)
    {
        Button about = home.findViewById(R.id.about);
        return shadowOf(about.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void theThemeToggleRecreatesTheScreenAndScreensOpenElsewhereFollow()
    {
        // Home first offers "Light theme". It is then paused and stopped so it waits in the
        // background while another screen switches the theme.
        ActivityController<HomeActivity_> home = Robolectric.buildActivity(HomeActivity_.class).setup();
        assertEquals("Light theme", optionsMenu(home.get()).findItem(R.id.themeToggle).getTitle());
        home.pause().stop();

        ActivityController<RandomTimerSetupActivity_> setup = Robolectric.buildActivity(RandomTimerSetupActivity_.class).setup();
        // Clicking the toggle recreates the setup screen. After idle, setup.get() returns the new
        // instance.
        shadowOf(setup.get()).clickMenuItem(R.id.themeToggle);
        idle();
        Activity recreated = setup.get();
        // On the light theme the menu offers "Dark theme", and the ok icon uses its light
        // drawable.
        assertEquals(R.style.Theme_GameTimers_Light, (int) shadowOf(recreated).callGetThemeResId());
        RoboMenu menu = optionsMenu(recreated);
        assertEquals("Dark theme", menu.findItem(R.id.themeToggle).getTitle());
        assertEquals(R.drawable.ic_menu_ok_light,
                shadowOf(menu.findItem(R.id.ok).getIcon()).getCreatedFromResId());

        // Restarting the stopped Home screen and idling puts it on the light theme too, including
        // the light about icon.
        home.restart().start().resume();
        idle();
        assertEquals(R.style.Theme_GameTimers_Light, (int) shadowOf(home.get()).callGetThemeResId());
        assertEquals(R.drawable.ic_about_light, aboutIcon(home.get()));
    }

    @Test
    public void upGoesHomeOrBackAndIsOffOnTheHomeScreen()
    {
        Activity setup = Robolectric.buildActivity(RandomTimerSetupActivity_.class).setup().get();
        // Up from a screen other than Home starts Home with CLEAR_TOP set.
        shadowOf(setup).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(setup).getNextStartedActivity();
        assertEquals(HomeActivity_.class.getName(), up.getComponent().getClassName());
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        ((BeardedActivity) setup).finishOnBack = true;
        shadowOf(setup).clickMenuItem(android.R.id.home);
        assertTrue(setup.isFinishing());

        Activity home = Robolectric.buildActivity(HomeActivity_.class).setup().get();
        ((BeardedActivity) home).navigateUp();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Builds a two-player timer screen with a single five-minute timer spec, passed under the
     * extra "cfg".
     */
    private static Timer2pActivity_ startTimerScreen()
    {
        TimerActivityConfig config = new TimerActivityConfig(
                ImmutableList.of(new RuntimePlayer("Ann", 0, R.raw.avatar_dice_1), new RuntimePlayer("Bob", 180, R.raw.avatar_dice_5)),
                ImmutableList.of(new TimerSpec(Duration.ofMinutes(5), ImmutableSortedSet.of(), false)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Timer2pActivity_.class).putExtra("cfg", config);
        return Robolectric.buildActivity(Timer2pActivity_.class, intent).setup().get();
    }

    @Test
    public void backLeavesAnUnusedTimerScreenWithoutAPrompt()
    {
        // A screen that has never been touched finishes on back without showing a dialog.
        Timer2pActivity_ screen = startTimerScreen();
        pressBack(screen);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePromptCanBeDeclinedOrConfirmed()
    {
        Timer2pActivity_ screen = startTimerScreen();
        // Tapping the first player's container counts as use, so leaving now asks for
        // confirmation.
        screen.findViewById(R.id.p1_cont).performClick();

        pressBack(screen);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.timer_exitDlg_msg), shadowOf(dialog).getMessage());
        assertEquals(screen.getString(R.string.timer_exitDlg_neg), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // The negative button closes the dialog and leaves the screen running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        // Up navigation brings up the same prompt. Its positive button leads to Home being
        // started.
        screen.navigateUp();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.timer_exitDlg_pos), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(HomeActivity_.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachScreenReportsItsCreationTimeStartAndStop()
    {
        // The analytics hub is a singleton shared across tests, so its record is cleared before
        // counting.
        AnalyticsHub.getInstance().sent.clear();
        Robolectric.buildActivity(HomeActivity_.class).setup().pause().stop();
        // The timing entry is matched by prefix only, since it ends with a measured value. It
        // names HomeActivity, while the start and stop entries name HomeActivity_.
        assertEquals(3, AnalyticsHub.getInstance().sent.size());
        assertTrue(AnalyticsHub.getInstance().sent.get(0).startsWith("timing Performance/Activity Creation/HomeActivity "));
        assertEquals("start HomeActivity_", AnalyticsHub.getInstance().sent.get(1));
        assertEquals("stop HomeActivity_", AnalyticsHub.getInstance().sent.get(2));
    }
}
