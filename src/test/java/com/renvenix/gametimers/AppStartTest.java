package com.renvenix.gametimers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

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
        assertNotNull(InjectorHolder.injector);

        Activity home = Robolectric.buildActivity(HomeActivity_.class, launch).setup().get();

        assertEquals(R.style.Theme_GameTimers_Dark, (int) shadowOf(home).callGetThemeResId());
        Button about = home.findViewById(R.id.about);
        assertEquals(R.drawable.ic_about_dark, shadowOf(about.getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals(0xcc000000, ((ColorDrawable) home.findViewById(R.id.stdtimers_bkgd).getBackground()).getColor());
    }
}
