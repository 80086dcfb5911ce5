package unnamed;

/**
 * the prompt shown before leaving a screen: its message and its two buttons' labels
 */
public class PromptDialog
{
    /**
     * Plain public fields; nothing here checks that they are set.
     */
    public String message;
    public String positiveLabel;
    public String negativeLabel;
}
