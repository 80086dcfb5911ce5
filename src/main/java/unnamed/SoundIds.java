/*
 * Array of four raw sound resource ids, available to every implementing class.
 */
package unnamed;

import com.renvenix.gametimers.R;

public interface SoundIds
{
    public static final int[] sounds = {
        R.raw.sfx_soundjay_button_47, R.raw.sfx_soundjay_button_50, R.raw.sfx_freesound_127149, R.raw.sfx_vintage_klaxon
    };

}
