package unnamed;

import android.os.Vibrator;

/**
 * where alerts go: the vibrator and the sound player
 */
public final class AlertTarget
{
    public final Vibrator vibrator;
    public final SoundPlayer soundPlayer;

    /**
     * Bundles both outputs, so an alert reaches either one through a single object.
     */
    public AlertTarget(Vibrator vibrator, SoundPlayer soundPlayer)
    {
        this.vibrator = vibrator;
        this.soundPlayer = soundPlayer;
    }
}
