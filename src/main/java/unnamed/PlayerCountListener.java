package unnamed;

/**
 * a screen on which the number of players is chosen
 */
public interface PlayerCountListener
{
    Object getPlayerCount();
}
