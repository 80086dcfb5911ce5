/*
 * Its single method first binds the store's billing intent to a PlayBillingService. It then finds
 * the launcher activity through the package manager's launch intent, so no class is named in the
 * code. That activity is built through setup and the main looper runs its pending tasks. Finally
 * it prints the application and activity class names, the theme's resource name, the title, and
 * one line for each button under the root view.
 */
package com.renvenix.gametimers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PlayBillingService;

/**
 * Starts the app as Android's launcher would, under Robolectric (which creates the manifest's
 * application class first), with the billing stand-in registered as the store's billing service,
 * and prints what the home screen shows. Not a test: run it with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric returns the given service only for an intent equal to this one, so both the
        // action and the package must match.
        Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(billing,
                new ComponentName("com.android.vending", PlayBillingService.class.getName()), new PlayBillingService());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // forName loads the class named in the launch intent. asSubclass throws ClassCastException
        // if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // Lets posted work finish, such as the billing check, so the buttons are printed in their
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Started " + app.getClass().getSimpleName() + ", then " + launcher.getSimpleName()
                + " (" + app.getResources().getResourceEntryName(shadowOf(home).callGetThemeResId()) + ")");
        System.out.println("Title: " + home.getTitle());
        print((ViewGroup) home.findViewById(R.id.root));
    }

    /**
     * Walks the tree depth-first in child order. Buttons are printed and other view groups are
     * entered. Plain views are skipped. Both INVISIBLE and GONE print as hidden, and ", disabled"
     * is added only for buttons that are not enabled.
     */
    private static void print(ViewGroup group)
    {
        for (int i = 0; i < group.getChildCount(); i++)
        {
            View child = group.getChildAt(i);
            if (child instanceof Button)
            {
                Button button = (Button) child;
                System.out.println("  [" + button.getText() + "] " + (button.getVisibility() == View.VISIBLE ? "shown" : "hidden")
                        + (button.isEnabled() ? "" : ", disabled"));
            }
            else if (child instanceof ViewGroup)
            {
                print((ViewGroup) child);
            }
        }
    }
}
