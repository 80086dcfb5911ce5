package unnamed;

import android.os.Bundle;

/**
 * saves and restores a {@link BundleStateStore} with its activity's instance state
 */
public final class BundleStateSaver implements ActivityHook, BundleStateListener
{
    final BundleStateStore task;

    public BundleStateSaver(BundleStateStore task)
    {
        this.task = task;
    }

    /**
     * nothing to hold: the store's state lives in the Bundle
     */
    @Override
    public final void acquire()
    {
    }

    @Override
    public final void release()
    {
    }

    @Override
    public final void save(Bundle outState)
    {
        task.transferState(outState, true);
    }

    @Override
    public final void restore(Bundle savedInstanceState)
    {
        task.transferState(savedInstanceState, false);
    }
}
