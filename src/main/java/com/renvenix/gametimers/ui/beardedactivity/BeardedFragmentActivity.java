/*
 * Gives fragment-hosting activities the same base behaviour: a portrait lock, a theme applied
 * before the window is built, a theme toggle and icon overrides in the options menu, analytics
 * timing and tracking, and instance-state listeners. Helper objects follow lifecycle pairs. The
 * result handler is acquired in onCreate and released in onDestroy. Pause-scoped resources are
 * acquired in onResume and released in reverse in onPause, and stop-scoped ones are acquired in
 * onStart and released in reverse in onStop. Up navigation either acts as back or returns to the
 * home screen.
 */
package com.renvenix.gametimers.ui.beardedactivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.renvenix.gametimers.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityBootstrap;
import unnamed.ActivityHook;
import unnamed.AnalyticsHub;
import unnamed.AppTheme;
import unnamed.BundleStateListener;
import unnamed.FragmentBackAction;
import unnamed.FragmentUpAction;
import unnamed.Injectable;
import unnamed.InAppPurchaser;
import unnamed.PlatformHelper;
import unnamed.Screens;
import unnamed.ThemeManagerImpl;
import unnamed.Tracker;

public abstract class BeardedFragmentActivity extends SherlockFragmentActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    @Injectable
    protected ThemeManagerImpl themeSwitcher;
    @Injectable
    protected AppTheme themeSource;
    @Injectable
    protected PlatformHelper platformHelper;
    /**
     * Gets the first chance at activity results; it is acquired in onCreate and released in
     * onDestroy.
     */
    @Injectable
    private InAppPurchaser resultHandler;

    /**
     * Insertion-ordered set holding the theme switcher, which saves and restores with the instance
     * Bundle.
     */
    private final Set<BundleStateListener> stateListeners = new LinkedHashSet<>();
    /**
     * Set in onCreate and zeroed by the first onStart, so creation time is reported once per
     * instance.
     */
    private long creationTime;
    private final List<ActivityHook> destroyResources = new ArrayList<>();
    private final List<ActivityHook> pauseResources = new ArrayList<>();
    private final List<ActivityHook> stopResources = new ArrayList<>();

    private boolean showOkMenu;
    /**
     * onCreate clears this for the home screen class, which turns off up navigation.
     */
    private boolean homeUpEnabled = true;
    private boolean finishOnBack;
    private boolean promptSuppressed;
    private View layoutView;

    public final Runnable backAction = new FragmentBackAction(this);
    public final Runnable upAction = new FragmentUpAction(this);
    /**
     * Both start at -1, which no real view size equals, so the first layout pass always records
     * the view size.
     */
    protected int lastWidth = -1, lastHeight = -1;
    private int layoutFlags;

    /**
     * Logs instead of throwing, so one failed release does not stop the loop over the rest; a null
     * resource is logged as null.
     */
    private static void releaseResource(final ActivityHook resource) {
        try {
            resource.release();
        } catch (final Exception exc) {
            Log.e("Resources", (null == resource ? "Resource is null." : String.format("Error releasing a %s: %s", resource.getClass().getSimpleName(), resource)), exc);
        }
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean canNavigate() {
        if (this.promptSuppressed) {
            return true;
        } else {
            return true;
        }
    }

    /**
     * Does nothing on the home screen. Otherwise it acts as back when finishOnBack is set, or else
     * starts the home screen with FLAG_ACTIVITY_CLEAR_TOP, so an existing home instance is reused
     * and the activities above it finish.
     */
    public final void navigateUp() {
        if (this.homeUpEnabled) {
            canNavigate();
            if (this.finishOnBack) {
                onBackPressed();
            } else {
                final Intent intent = new Intent(this, Screens.HOME);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Default handling runs only when the purchaser is absent or leaves the result unhandled.
        if (null == this.resultHandler || !this.resultHandler.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getSupportMenuInflater().inflate(R.menu.theme_toggle, menu);
        @SuppressWarnings("ConstantConditions") final MenuItem item = menu.findItem(R.id.themeToggle);
        // The toggle's title and icon come from themeSource for the current theme.
        item.setTitle(getResources().getString(this.themeSource.getSwitchLabelRes()));
        item.setIcon(this.themeSource.getToggleIconRes());
        if (this.showOkMenu) {
            getSupportMenuInflater().inflate(R.menu.ok, menu);
        }
        // Applied after the OK menu is inflated so its items can be overridden too; ids not in
        // this menu are skipped.
        for (final Map.Entry<Integer, Integer> entry : this.themeSource.getIconOverrides().getEntries()) {
            @SuppressWarnings({"NullableProblems", "ConstantConditions"}) final MenuItem overridden = menu.findItem(entry.getKey());
            if (null != overridden) {
                overridden.setIcon(entry.getValue());
            }
        }
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Taken before anything else so the reported timing covers all of onCreate.
        this.creationTime = System.currentTimeMillis();

        // Runs before the injected fields are read below.
        ActivityBootstrap.attach(this);
        // Acquired now and kept in destroyResources for release in onDestroy.
        final ActivityHook handler = this.resultHandler;
        handler.acquire();
        this.destroyResources.add(handler);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.homeUpEnabled = !Screens.HOME.equals(getClass());
        // Set before super.onCreate so the theme applies when the window is built.
        setTheme(this.themeSource.getThemeResId());
        this.stateListeners.add(this.themeSwitcher);
        super.onCreate(savedInstanceState);

        final ActionBar bar = getSupportActionBar();
        if (null != bar) {
            bar.setDisplayHomeAsUpEnabled(this.homeUpEnabled);
            bar.setHomeButtonEnabled(this.homeUpEnabled);
        }
    }

    @Override
    protected void onDestroy() {
        // Released in acquisition order, unlike the reverse walks in onPause and onStop.
        for (final ActivityHook resource : this.destroyResources) {
            releaseResource(resource);
        }
        super.onDestroy();
    }

    @Override
    public void onGlobalLayout() {
        int width = this.layoutView.getWidth();
        final int height = this.layoutView.getHeight();

        // Flag 2 ignores width changes, flag 4 ignores height changes.
        final boolean callListener = ((this.layoutFlags & 2) == 0) && width != this.lastWidth;
        // Example: with flags 4, a height change from 800 to 700 and no width change leaves the
        // stored sizes alone; a width change by itself updates both.
        if (callListener || (((this.layoutFlags & 4) == 0) && height != this.lastHeight)) {
            this.lastWidth = width;
            this.lastHeight = height;
        }
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent msg) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            canNavigate();
        }
        return super.onKeyUp(keyCode, msg);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateUp();
                break;
            case R.id.ok:
                break;
            case R.id.themeToggle:
                // Recreating runs onCreate again, which applies the theme id from themeSource.
                this.themeSwitcher.toggleTheme();
                this.platformHelper.recreate(this);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPause() {
        // Reverse walk: resources added as [A, B] are released B then A.
        for (int i = this.pauseResources.size(); i > 0; --i) {
            final ActivityHook resource = this.pauseResources.get(i - 1);
            releaseResource(resource);
        }
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (BundleStateListener listener : this.stateListeners) {
            listener.restore(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (final ActivityHook resource : this.pauseResources) {
            resource.acquire();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        for (BundleStateListener listener : this.stateListeners) {
            listener.save(outState);
        }
    }

    @Override
    protected void onStart() {
        if (0 != this.creationTime) {
            final long diff = System.currentTimeMillis() - this.creationTime;
            // A negative difference is not sent, but the time is still cleared so no later start
            // reports it.
            if (0 <= diff) {
                // The hub is initialised with this activity before the tracker is fetched.
                final AnalyticsHub hub = AnalyticsHub.getInstance();
                hub.init(this);
                final Tracker tracker = AnalyticsHub.getTracker();

                // Trim a trailing '_' off the class name.
                String s = getClass().getSimpleName();
                // For example "TimerActivity_" is reported as "TimerActivity".
                if ('_' == s.charAt(s.length() - 1)) {
                    s = s.substring(0, s.length() - 1);
                }

                tracker.sendTiming("Performance", diff, "Activity Creation", s);
            }
            this.creationTime = 0;
        }
        super.onStart();

        // Tracking starts after super.onStart, and onStop stops it before super.onStop.
        final AnalyticsHub analyticsHub = AnalyticsHub.getInstance();
        analyticsHub.startTracking(this);
        // Acquired in list order; onStop releases them in reverse.
        for (final ActivityHook resource : this.stopResources) {
            resource.acquire();
        }
    }

    @Override
    protected void onStop() {
        final AnalyticsHub analyticsHub = AnalyticsHub.getInstance();
        analyticsHub.stopTracking(this);
        for (int i = this.stopResources.size(); i > 0; --i) {
            final ActivityHook resource = this.stopResources.get(i - 1);
            releaseResource(resource);
        }
        super.onStop();
    }

    /**
     * Simulates a fresh startup for an Activity in a unit test.
     */
    @SuppressWarnings("unused")
    public void test_setup(final Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        onStart();
        onResume();
    }

    /**
     * Runs the full pause/stop/destroy sequence.
     */
    @SuppressWarnings("unused")
    public void test_teardown() {
        test_teardown(true, true, true);
    }

    /**
     * Simulates the shutdown sequence of an Activity for unit testing.
     * @param pause whether {@code onPause} is called
     * @param stop whether {@code onStop} is called
     * @param destroy whether {@code onDestroy} is called
     */
    @SuppressWarnings("unused")
    public void test_teardown(final boolean pause, final boolean stop, final boolean destroy) {
        if (pause)
            onPause();
        if (stop)
            onStop();
        if (destroy)
            onDestroy();
    }
}
