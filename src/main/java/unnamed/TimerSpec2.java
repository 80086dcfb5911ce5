package unnamed;

/**
 * the prompt shown before leaving a screen: its message and its two buttons' labels
 */
public class TimerSpec2
{
    public String message;
    public String positiveLabel;
    public String negativeLabel;
}
