/*
 * Click handler that forwards every click on its view to the home activity's openStdTimerSetup,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.renvenix.gametimers.feature.home.HomeActivity_;

public final class StdTimersClickListener implements android.view.View.OnClickListener
{
	final HomeActivity_ activity;

	public StdTimersClickListener(HomeActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.openStdTimerSetup();
	}
}
