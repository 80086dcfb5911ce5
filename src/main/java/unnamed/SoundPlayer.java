package unnamed;

/**
 * plays short sounds (raw ids) that it loads while acquired
 */
public interface SoundPlayer extends ActivityHook
{
    void setSoundIds(int[] ids);

    void playSound(int resId);
}
