/*
 * Checks under Robolectric that the launch intent opens the home screen, and how that screen comes
 * up. It checks the dark theme, the about icon that matches it, the translucent background behind
 * the timers, content placed below the action bar, and equal heights across the timer and bottom
 * rows. Each test builds a fresh home activity through setup, which takes it through create, start
 * and resume.
 */
package com.renvenix.gametimers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockActivity;
import com.renvenix.gametimers.feature.home.HomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.InjectorHolder;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
    @Test
    public void theLauncherOpensTheThemedHomeScreen() throws Exception
    {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeActivity_.class.getName(), launch.getComponent().getClassName());
        // The application already exists at this point, and the assertion expects the injector to
        // be set before any activity is built.
        assertNotNull(InjectorHolder.injector);

        Activity home = Robolectric.buildActivity(HomeActivity_.class, launch).setup().get();

        // callGetThemeResId returns the theme resource the activity actually set on itself.
        assertEquals(R.style.Theme_GameTimers_Dark, (int) shadowOf(home).callGetThemeResId());
        Button about = home.findViewById(R.id.about);
        // Compound drawables come in the order left, top, right, bottom, so index 1 is the icon
        // above the text.
        assertEquals(R.drawable.ic_about_dark, shadowOf(about.getCompoundDrawables()[1]).getCreatedFromResId());
        // This is an ARGB colour: black with alpha 0xcc, so the background is partly see-through.
        assertEquals(0xcc000000, ((ColorDrawable) home.findViewById(R.id.stdtimers_bkgd).getBackground()).getColor());
    }

    /**
     * Returns the view's top edge in window coordinates; getLocationInWindow writes x into index 0
     * and y into index 1.
     */
    private static int top(View view)
    {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    @Test
    public void theContentStartsBelowTheActionBar()
    {
        SherlockActivity home = Robolectric.buildActivity(HomeActivity_.class).setup().get();
        int barHeight = home.getSupportActionBar().getHeight();
        // A zero height would make the next check pass trivially, so the bar must have been
        // measured.
        assertTrue(barHeight > 0);
        assertTrue(top(home.findViewById(android.R.id.content)) >= barHeight);
    }

    @Test
    public void bothTimersAndTheBottomRowShowWithTheButtonsHeight()
    {
        Activity home = Robolectric.buildActivity(HomeActivity_.class).setup().get();
        // Runs the tasks still posted to the main looper, so layout has finished before any height
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        int height = home.findViewById(R.id.stdtimers).getHeight();
        View rndTimer = home.findViewById(R.id.rndtimer);
        View about = home.findViewById(R.id.about);
        assertTrue(height > 0);
        assertEquals(height, rndTimer.getHeight());
        assertTrue(about.getHeight() >= height);
        // The random timer row ends at or above the top of the about button, so the two rows do
        // not overlap.
        assertTrue(top(rndTimer) + height <= top(about));
    }
}
