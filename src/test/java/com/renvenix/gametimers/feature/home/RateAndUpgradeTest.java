/*
 * Drives the home screen's rate and upgrade buttons. The rate test adds viewer activities one URI
 * scheme at a time. It expects the click to prefer a market URI, then fall back to an https
 * listing, then fall back to an error toast. The upgrade test binds the billing intent to a
 * PlayBillingService. It expects the click to launch a purchase intent sender with
 * InAppPurchaser.REQUEST_CODE, and expects a cancelled result to leave the button shown and
 * enabled.
 */
package com.renvenix.gametimers.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.renvenix.gametimers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.InAppPurchaser;
import unnamed.PlayBillingService;

@RunWith(RobolectricTestRunner.class)
public class RateAndUpgradeTest
{
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void rateOpensTheStoreListingElseTheWebListingElseSaysSo()
    {
        // With checks on, startActivity throws ActivityNotFoundException when no activity resolves
        // the intent, so the click's fallbacks can be observed.
        shadowOf(application).checkActivities(true);
        HomeActivity_ home = Robolectric.buildActivity(HomeActivity_.class).setup().get();
        ShadowActivity shadow = shadowOf(home);

        home.rateButton.performClick();
        // With neither scheme resolvable, the click falls through to the catch-all toast and
        // records no started activity.
        assertEquals(home.getString(R.string.err_catchall), ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());

        // Only https resolves now, so the web listing is started.
        addViewer("https");
        home.rateButton.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.gametimers",
                shadow.getNextStartedActivity().getDataString());

        // Once market also resolves, the store URI wins. Nothing else was started afterwards, so
        // the https fallback did not also run.
        addViewer("market");
        home.rateButton.performClick();
        assertEquals("market://details?id=com.example.gametimers", shadow.getNextStartedActivity().getDataString());
        assertNull(shadow.getNextStartedActivity());
    }

    /**
     * Registers a distinct fake activity for each scheme. It handles VIEW in category DEFAULT,
     * which implicit startActivity calls require. addActivityIfNotPresent makes a repeated call
     * for the same scheme harmless.
     */
    private void addViewer(String scheme)
    {
        ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer." + scheme);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packageManager.addActivityIfNotPresent(viewer);
        packageManager.addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void upgradeStartsThePurchaseAndACancelledOneLeavesTheButtonShown()
    {
        // The same binding StartApp sets up, so the purchase has a billing service to talk to.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Billing"), new PlayBillingService());
        HomeActivity_ home = Robolectric.buildActivity(HomeActivity_.class).setup().get();
        assertEquals(View.VISIBLE, home.upgradeButton.getVisibility());
        assertTrue(home.upgradeButton.isEnabled());

        home.upgradeButton.performClick();
        // The purchase is launched as an intent sender, and its request code must be
        // InAppPurchaser's so the result comes back to the purchaser.
        ShadowActivity.IntentSenderRequest purchase = shadowOf(home).getLastIntentSenderRequest();
        assertEquals(InAppPurchaser.REQUEST_CODE, purchase.requestCode);

        // The result is delivered by hand: RESULT_CANCELED with a RESPONSE_CODE extra of 1.
        shadowOf(home).callOnActivityResult(purchase.requestCode, Activity.RESULT_CANCELED,
                new Intent().putExtra("RESPONSE_CODE", 1));
        // After the cancelled purchase the button must still be visible and enabled, ready for
        // another try.
        assertEquals(View.VISIBLE, home.upgradeButton.getVisibility());
        assertTrue(home.upgradeButton.isEnabled());
    }
}
