package unnamed;

import com.renvenix.gametimers.R;

/**
 * the sounds the timer screens play: taps, resets, adjustments and their alerts
 */
public interface TimerSoundIds
{
    /**
     * Includes both button sounds the random timer states play on taps.
     */
    public static final int[] sfxIds = {
        R.raw.sfx_soundjay_button_50, R.raw.sfx_soundjay_button_47, R.raw.sfx_soundjay_whip_whoosh_01,
        R.raw.sfx_freesound_127149, R.raw.sfx_vintage_klaxon
    };

}
