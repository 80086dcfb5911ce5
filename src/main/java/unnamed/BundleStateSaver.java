package unnamed;

import android.os.Bundle;

/**
 * saves and restores a {@link BundleStateStore} with its activity's instance state
 */
public final class BundleStateSaver implements ActivityHook, BundleStateListener
{
    final BundleStateStore store;

    public BundleStateSaver(BundleStateStore store)
    {
        this.store = store;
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
        // Passing true writes the store into outState; passing false, in restore, reads it back.
        store.transferState(outState, true);
    }

    @Override
    public final void restore(Bundle savedInstanceState)
    {
        store.transferState(savedInstanceState, false);
    }
}
