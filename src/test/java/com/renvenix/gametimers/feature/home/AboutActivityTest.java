/*
 * Opens the about screen the way the home screen's about button does. It checks the two action-bar
 * tabs: the first shows the app text, and the second shows a list of artwork attributions, each
 * row an image followed by a text. It also checks that recreating the activity brings back only
 * the first tab.
 */
package com.renvenix.gametimers.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.renvenix.gametimers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest
{
    @Test
    public void aboutShowsTheAppTextAndTheArtworkAttributionsInTabs()
    {
        HomeActivity_ home = Robolectric.buildActivity(HomeActivity_.class).setup().get();
        home.aboutButton.performClick();
        // The intent recorded by the click builds the about activity, so the screen gets the same
        // extras a real click would pass.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class, intent).setup();
        AboutActivity about = controller.get();
        ActionBar bar = about.getSupportActionBar();
        ViewGroup content = (ViewGroup) about.findViewById(android.R.id.content);

        assertEquals(about.getString(R.string.about_tab_about), bar.getTabAt(0).getText().toString());
        assertEquals(about.getString(R.string.about_text), shownView(content, TextView.class).getText().toString());

        bar.selectTab(bar.getTabAt(1));
        // Runs the fragment change caused by selecting the tab before the content area is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter attributions = shownView(content, ListView.class).getAdapter();
        assertEquals(22, attributions.getCount());
        // With no view to reuse and no parent, getView inflates a fresh row. Child 0 is the image
        // and child 1 is the attribution text.
        ViewGroup row = (ViewGroup) attributions.getView(0, null, null);
        assertTrue(row.getChildAt(0) instanceof android.widget.ImageView);
        assertEquals("Domino, designed by Robin Ashford from The Noun Project, is licensed under CC BY 3.0.",
                ((TextView) row.getChildAt(1)).getText().toString());

        // recreated (as by the theme toggle) it shows its first tab again, and only that
        about = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // shownView fails if more than one fragment view is present, and the cast fails unless the
        // shown view is the about tab's TextView.
        shownView((ViewGroup) about.findViewById(android.R.id.content), TextView.class);
    }

    /**
     * @return the view of the one fragment shown in the content area (the support library wraps it)
     */
    private static <T> T shownView(ViewGroup content, Class<T> viewClass)
    {
        // Exactly one child, so an old tab's view left behind next to the new one would fail here.
        assertEquals(1, content.getChildCount());
        // The fragment's own view sits one level down, inside the wrapper the content area holds.
        return viewClass.cast(((ViewGroup) content.getChildAt(0)).getChildAt(0));
    }
}
