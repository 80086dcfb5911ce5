package unnamed;

import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;

/**
 * the navigation that runs once the exit prompt was confirmed
 */
public final class UpAction implements Runnable
{
    final BeardedActivity activity;

    public UpAction(BeardedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.navigateUp();
    }
}
