package unnamed;

/**
 * a resource an activity acquires and releases at fixed points of its life cycle
 */
public interface ActivityHook
{
    void acquire();

    void release();
}
