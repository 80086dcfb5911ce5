package unnamed;

import com.renvenix.gametimers.ui.beardedactivity.BeardedFragmentActivity;

/**
 * the navigation that runs once the exit prompt was confirmed
 */
public final class FragmentBackAction implements Runnable
{
    final BeardedFragmentActivity activity;

    public FragmentBackAction(BeardedFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.onBackPressed();
    }
}
