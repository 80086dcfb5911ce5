package unnamed;

import android.view.View;

import com.renvenix.gametimers.feature.home.HomeActivity_;

public final class HomeAction2ClickListener implements android.view.View.OnClickListener
{
	final HomeActivity_ activity;

	public HomeAction2ClickListener(HomeActivity_ activity1)
	{
		activity = activity1;
	}

	@Override
	public final void onClick(View view)
	{
		activity.closeActivity();
	}
}
