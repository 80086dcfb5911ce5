/*
 * Two fixed alert definitions. Each fires after a zero delay and runs its actions concurrently:
 * one vibration action and one audio clip.
 */
package unnamed;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.timer.alert.action.AlertActionType;
import com.renvenix.gametimers.component.timer.alert.runner.AlertActionRunnerType;
import com.renvenix.gametimers.component.timer.spec.AlertActionSpec;
import com.renvenix.gametimers.component.timer.spec.AlertSpec;
import com.renvenix.gametimers.data.value.Duration;

public interface AlertSpecs
{
    /**
     * Short alert: a vibration action with parameter 500, played together with one raw audio
     * resource.
     */
    public static final AlertSpec shortAlert = new AlertSpec(Duration.ZERO, AlertActionRunnerType.CONCURRENT, new AlertActionSpec[] {
        new AlertActionSpec(AlertActionType.VIBRATION, 500L), new AlertActionSpec(AlertActionType.AUDIO, R.raw.sfx_freesound_127149)
    });
    /**
     * Long alert: a vibration action with the larger parameter 1100, together with a different raw
     * audio resource.
     */
    public static final AlertSpec longAlert = new AlertSpec(Duration.ZERO, AlertActionRunnerType.CONCURRENT, new AlertActionSpec[] {
        new AlertActionSpec(AlertActionType.VIBRATION, 1100L), new AlertActionSpec(AlertActionType.AUDIO, R.raw.sfx_vintage_klaxon)
    });

}
