/*
 * Builds a four-by-four grid of sixteen numbered, icon-topped buttons in code and, when one is
 * chosen, launches the next screen through an injected intent factory. onCreate creates the rows
 * and measures the first one; onLayoutChanged then shares the spare height out as top margins
 * between the rows. The chosen value is kept in a field so getPlayerCount can return it.
 */
package com.renvenix.gametimers.feature.stdtimer;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.actionbarsherlock.app.ActionBar;
import com.renvenix.gametimers.R;
import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;

import unnamed.ChoosePlayersClickListener;
import unnamed.Injectable;
import unnamed.PlayerCountIntentFactory;
import unnamed.PlayerCountListener;

public class ChoosePlayersActivity extends BeardedActivity implements PlayerCountListener
{
	private LinearLayout rootLayout;
	private LinearLayout buttonContainer;
	/**
	 * Holds every button by zero-based player index, filled in onCreate in row-major order.
	 */
	final Button[] buttons = new Button[16];

	@Injectable
	private PlayerCountIntentFactory intentFactory;

	private int playerCount;

	/**
	 * Replaced by the first row's measured size in onCreate; every later row is created with that
	 * size.
	 */
	private int buttonHeight = LayoutParams.WRAP_CONTENT;
	private int buttonWidth = LayoutParams.WRAP_CONTENT;

	@Override
	public final Object getPlayerCount()
	{
		return playerCount;
	}

	public final void onPlayerCountChosen(int playerCount)
	{
		// Stored before createIntent(this) so anything reading getPlayerCount from this activity
		// during intent creation sees the new value.
		this.playerCount = playerCount;
		Intent intent = intentFactory.createIntent(this);
		startActivity(intent);
	}

	@Override
	protected final void onActionBarReady(ActionBar ab)
	{
		ab.setTitle(R.string.choosePlayers_title);
	}

	@Override
	protected final void onLayoutChanged()
	{
		int minAllowedHeight = 4 * buttonHeight;

		// Runs only when the height exceeds the four rows together. Example: lastHeight 1000,
		// buttonHeight 200 and a button margin of 8 give spaceForButtons 200, freeSpace (200 - 16)
		// / 5 = 36.8, margin 36 and topMargin 44.
		if (lastHeight > minAllowedHeight)
		{
			Resources res = getResources();

			float totalMargin = res.getDimension(R.dimen.androidButtonMargin) * 2;

			float spaceForButtons = lastHeight - 4 * buttonHeight; // space not taken by the button rows
			float freeSpace = spaceForButtons - totalMargin; // space left for margins
			freeSpace /= 5; // one share above each of the 4 rows, one below the last
			int margin = (int) freeSpace; // rounding
			int topMargin = margin + (int) (totalMargin / 2); // the first row also gets one button margin

			for (int index = 0; index < 4; index++)
			{
				View row = buttonContainer.getChildAt(index);
				LayoutParams lp = (LayoutParams) row.getLayoutParams();
				lp.topMargin = index == 0 ? topMargin : margin;
			}

			// The margins were changed on the existing LayoutParams in place, so a new layout pass
			// has to be requested for them to take effect.
			buttonContainer.requestLayout();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// This local only backs the assertion that the theme supplies one icon per button; it does
		// not set the field.
		int playerCount = 16;

		assert themeSource.getPlayerIconRes().length == playerCount;

		rootLayout = new LinearLayout(this);
		rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		buttonContainer = new LinearLayout(this);

		{
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			buttonContainer.setLayoutParams(lp);
		}

		buttonContainer.setOrientation(LinearLayout.VERTICAL);
		buttonContainer.setGravity(Gravity.CENTER_HORIZONTAL);

		rootLayout.addView(buttonContainer);

		LayoutInflater inflater = getLayoutInflater();

		int[] iconIds = themeSource.getPlayerIconRes();
		int playerIndex = 0;

		for (int i = 0; i < 4; i++)
		{
			LinearLayout row = new LinearLayout(this);
			LayoutParams lp = new LayoutParams(buttonWidth, buttonHeight);
			row.setLayoutParams(lp);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_HORIZONTAL);
			buttonContainer.addView(row);

			for (int k = 0; k < 4; k++)
			{
				Button button = (Button) inflater.inflate(R.layout.view_choose_player_button, null);
				button.setCompoundDrawablesWithIntrinsicBounds(0, iconIds[playerIndex], 0, 0);
				button.setText(String.valueOf(playerIndex + 1));
				button.setTextColor(themeSource.getHighlightColor());
				row.addView(button);
				buttons[playerIndex] = button;
				button.setOnClickListener(new ChoosePlayersClickListener(this, playerIndex));
				++playerIndex;
			}

			// measure the first row once; later rows reuse its size
			if (buttonHeight == LayoutParams.WRAP_CONTENT)
			{
				// Passing 0 for both specs asks for an unspecified size, so the row reports its
				// natural size with its four buttons in it.
				row.measure(0, 0);
				buttonHeight = row.getMeasuredHeight();
				buttonWidth = row.getMeasuredWidth();
			}
		}

		setContentView(rootLayout);
		watchLayoutWithFlags(rootLayout, 2);
	}
}
