/*
 * Holds the resource ids to preload, creates a SoundPool on acquire that loads each of them, and
 * maps resource id to the pool's sound id for playSound. setSoundIds must be called before
 * acquire, which reads soundIds.length.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * a SoundPool that loads the given raw sounds on acquire and releases them on release
 */
public final class AsyncSoundPlayer implements SoundPlayer
{
    @Injectable @ApplicationQualifier private Context context;

    /**
     * Resource id to pool sound id; cleared on release, so no id from a released pool is played.
     */
    private final SparseIntArray loadedIds = new SparseIntArray();
    private int[] soundIds;
    private SoundPool pool;

    @Override
    public final void setSoundIds(int[] ids)
    {
        soundIds = ids;
    }

    @Override
    public final synchronized void acquire()
    {
        // A second acquire without release keeps the existing pool and its loads.
        if (pool == null)
        {
            // One stream per sound, so all of them can play at the same time.
            pool = new SoundPool(soundIds.length, AudioManager.STREAM_MUSIC, 0);
            for (int resId : soundIds)
            {
                loadedIds.put(resId, pool.load(context, resId, 1));
            }
        }
    }

    @Override
    public final synchronized void release()
    {
        if (pool != null)
        {
            pool.release();
            pool = null;
            loadedIds.clear();
        }
    }

    @Override
    public final synchronized void playSound(int resId)
    {
        // SparseIntArray gives 0 for an unknown key, so a sound that was never loaded, or any
        // sound after release, is skipped.
        final int soundId = loadedIds.get(resId);
        if (soundId != 0)
        {
            pool.play(soundId, 1F, 1F, 1, 0, 1F);
        }
    }
}
