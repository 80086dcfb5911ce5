package unnamed;

import android.os.Bundle;

import com.renvenix.gametimers.data.value.Duration;

public interface Timer
{
    void start();

    void tick(long l);

    void saveState(Bundle bundle, String s);

    void addListener(TimerListener timerlistener);

    void setRemaining(Duration duration);

    void stop();

    void restoreState(Bundle bundle, String s);

    void reset();

    boolean isRunning();

    Duration getRemaining();

    Duration getElapsed();
}
