package app.events;

/** Whether the jump-to-latest button shows, and whether new messages wait below. */
public class JumpButtonEvent {
    public final boolean visible;
    public final boolean newMessage;

    public JumpButtonEvent(boolean visible, boolean newMessage) {
        this.visible = visible;
        this.newMessage = newMessage;
    }
}
