package unnamed;

import com.renvenix.gametimers.feature.rndtimer.state.StateEnum;

public interface RandomTimerState
{
    void exit();

    void onTimerUpdate(Timer timer);

    void advance();

    void enter(RandomTimerState randomtimerstate, boolean flag);

    void onReset();

    void onStart();

    StateEnum getState();
}
