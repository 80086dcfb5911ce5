package unnamed;

import com.renvenix.gametimers.data.value.Duration;

/**
 * takes the step a DurationIncDecView publishes
 */
public interface DurationConsumer
{
    void accept(Duration duration);
}
