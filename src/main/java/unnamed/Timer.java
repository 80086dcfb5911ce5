/*
 * Timer contract shared by single timers and groups: run control, timestamped ticks, remaining and
 * elapsed queries, change listeners, and Bundle save and restore.
 */
package unnamed;

import android.os.Bundle;

import com.renvenix.gametimers.data.value.Duration;

public interface Timer
{
    void start();

    void tick(long millis);

    void saveState(Bundle bundle, String key);

    void addListener(TimerListener listener);

    void setRemaining(Duration duration);

    void stop();

    void restoreState(Bundle bundle, String key);

    void reset();

    boolean isRunning();

    Duration getRemaining();

    Duration getElapsed();
}
