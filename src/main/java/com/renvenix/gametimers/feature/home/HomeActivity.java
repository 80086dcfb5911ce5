/*
 * Home screen that themes its buttons, sizes a decoration layout to the measured screen height,
 * and opens the standard timer setup, random timer setup, About screen or store listing. The view
 * fields are assigned by a subclass, which then calls applyTheme; that method also registers for
 * premium changes. onLayoutChanged derives decorHeight and redraws both backgrounds. onStop
 * releases the backgrounds and onStart rebuilds them once a layout has been measured.
 */
package com.renvenix.gametimers.feature.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.feature.rndtimer.RandomTimerSetupActivity_;
import com.renvenix.gametimers.feature.stdtimer.TimerSetupActivity_;
import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;

import unnamed.Injectable;
import unnamed.PremiumListener;
import unnamed.RndTimerController;
import unnamed.StdTimerController;
import unnamed.Theme;
import unnamed.ViewUtils;

public class HomeActivity extends BeardedActivity implements PremiumListener
{
	@Injectable private RndTimerController rndTimerController;
	@Injectable private StdTimerController stdTimerController;
	
	/**
	 * Stays 0 until onLayoutChanged has run; onStart uses the 0 to skip drawing backgrounds that
	 * have no size yet.
	 */
	private int decorHeight = 0;

	protected final void applyTheme()
	{
		watchLayoutWithFlags(rootView, 2);

		final Theme theme = themeSource.getTheme();

		aboutButton.setCompoundDrawablesWithIntrinsicBounds(0, theme.getAboutIcon(), 0, 0);
		upgradeButton.setCompoundDrawablesWithIntrinsicBounds(0, theme.getUpgradeIcon(), 0, 0);
		rateButton.setCompoundDrawablesWithIntrinsicBounds(0, theme.getRateIcon(), 0, 0);

		final int tintColor = theme.getTintColor();
		// A tint of 0 leaves the buttons' default text color.
		if (tintColor != 0)
		{
			aboutButton.setTextColor(tintColor);
			upgradeButton.setTextColor(tintColor);
			rateButton.setTextColor(tintColor);
		}

		stdTimersButton.setCompoundDrawablesWithIntrinsicBounds(theme.getStdTimersIcon(), 0, 0, 0);
		rndTimerButton.setCompoundDrawablesWithIntrinsicBounds(theme.getRndTimerIcon(), 0, 0, 0);
		
		stdTimersBackground.setBackgroundColor(theme.getOverlayColor());
		rndTimerBackground.setBackgroundColor(theme.getOverlayColor());
		
		addPremiumListener(this);
	}

	@Override
	public final void onPremiumChanged(boolean isPremium)
	{
		if (isPremium)
		{
			// INVISIBLE keeps the button's space in the layout, so the other buttons do not shift.
			upgradeButton.setVisibility(View.INVISIBLE);
			upgradeButton.setEnabled(false);
		}
		else
		{
			upgradeButton.setVisibility(View.VISIBLE);
			upgradeButton.setEnabled(true);
		}
	}

	public final void openStdTimerSetup()
	{
		startActivity(new Intent(this, TimerSetupActivity_.class));
	}

	@Override
	protected final void onLayoutChanged()
	{
		final int stdTimersBtnHeight = stdTimersButton.getHeight();
		final int aboutBtnHeight = aboutButton.getHeight();

		// Example: lastHeight 1000, about 100, std 200 gives padding 500, yMargin 85, content 570,
		// and decorHeight 570 + (330 * 0.92 = 303) = 873.
		final int paddingHeight = lastHeight - aboutBtnHeight - (stdTimersBtnHeight << 1);
		final int yMargin = (int)(paddingHeight * 0.17f);

		final int contentHeight = (stdTimersBtnHeight + yMargin) << 1;

		decorHeight = contentHeight + (int)((lastHeight - aboutBtnHeight - contentHeight) * 0.92f);

		decorLayout.getLayoutParams().height = decorHeight;

		((LinearLayout.LayoutParams)stdTimersFrame.getLayoutParams()).topMargin = yMargin;
		((LinearLayout.LayoutParams)rndTimerFrame.getLayoutParams()).topMargin = yMargin;

		// The changed height and margins only take effect after a new layout pass.
		decorLayout.requestLayout();

		updateBackgrounds();
	}

	public final void openAbout()
	{
		startActivity(new Intent(this, AboutActivity.class));
	}

	public final void openRndTimerSetup()
	{
		startActivity(new Intent(this, RandomTimerSetupActivity_.class));
	}

	public final void openStoreListing()
	{
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + "com.example.gametimers"));
		// When no app handles the market link, the web listing is tried next, and a toast is shown
		// if that also fails.
		if (!ViewUtils.tryStartActivity(this, intent))
		{
			// fall back to the web listing
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.gametimers"));
			if (!ViewUtils.tryStartActivity(this, intent))
			{
				Toast.makeText(this, R.string.err_catchall, Toast.LENGTH_SHORT).show();
			}
		}
	}

	public final void purchaseUpgrade()
	{
		resultHandler.finish(this);
	}

	/**
	 * Package-private so that the subclass can assign these from the inflated layout before
	 * applyTheme runs.
	 */
	View rootView;
	LinearLayout decorLayout;
	View stdTimersBackground;
	View rndTimerBackground;

	Button stdTimersButton;
	Button aboutButton;
	Button rndTimerButton;
	Button rateButton;
	Button upgradeButton;

	FrameLayout stdTimersFrame;
	FrameLayout rndTimerFrame;

	private void updateBackgrounds()
	{
		final Theme theme = themeSource.getTheme();
		// Both drawables are sized from the last measured dimensions, so this must run after
		// onLayoutChanged has set decorHeight.
		rootView.setBackgroundDrawable(theme.getBackground(getResources(), lastWidth, lastHeight));
		decorLayout.setBackgroundDrawable(theme.getDecoration(getResources(), lastWidth, decorHeight));
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		if (decorHeight != 0)
		{
			updateBackgrounds();
		}
	}

	@Override
	protected void onStop()
	{
		// Releases the background bitmaps while the screen is hidden; onStart rebuilds them.
		ViewUtils.recycleBackground(rootView);
		ViewUtils.recycleBackground(decorLayout);

		super.onStop();
	}
}
