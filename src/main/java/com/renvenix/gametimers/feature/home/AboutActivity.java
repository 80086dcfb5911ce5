/*
 * Shows an About screen as an action bar with two tabs. Each tab's listener comes from
 * TabListenerFactory for one fragment class, so selecting a tab shows that fragment.
 */
package com.renvenix.gametimers.feature.home;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.renvenix.gametimers.R;
import com.renvenix.gametimers.ui.beardedactivity.BeardedFragmentActivity;

import unnamed.AboutFragment;
import unnamed.ArtworkAttributionFragment;
import unnamed.TabListenerFactory;

public class AboutActivity extends BeardedFragmentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		final ActionBar actionBar = getSupportActionBar();
		// Tab mode makes the action bar show the tabs added below.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.addTab(
			actionBar.newTab()
				.setText(R.string.about_tab_about)
				.setTabListener(
					TabListenerFactory.create(this, AboutFragment.class)));
		actionBar.addTab(
			actionBar.newTab()
				.setText(R.string.about_tab_artworkAttr)
				.setTabListener(
					TabListenerFactory.create(this, ArtworkAttributionFragment.class)));
	}
}
