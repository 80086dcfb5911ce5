package unnamed;

import android.os.Bundle;

import com.renvenix.gametimers.ui.beardedactivity.IInstanceStateModule;

/**
 * keeps an object's instance state module in its activity's Bundle: the module reads the object
 * ({@code saveState}) when the state is saved and writes it back ({@code restoreState}) when restored
 */
public final class ModuleStateHandler implements ActivityHook, BundleStateListener
{
    final Object object;
    final IInstanceStateModule module;
    final String key;

    public ModuleStateHandler(Object object, IInstanceStateModule module, String key)
    {
        this.object = object;
        this.module = module;
        this.key = key;
    }

    /**
     * nothing to hold: the module lives in the Bundle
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
        // The module reads the object before it is stored. Each handler in one activity needs its
        // own key, or a later one overwrites it.
        module.saveState(object);
        outState.putSerializable(key, module);
    }

    /**
     * The Bundle must hold a module under this key, as written by save.
     */
    @Override
    public final void restore(Bundle savedInstanceState)
    {
        ((IInstanceStateModule) savedInstanceState.getSerializable(key)).restoreState(object);
    }
}
