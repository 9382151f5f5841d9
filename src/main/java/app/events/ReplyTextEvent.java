package app.events;

/** The text to put into the reply field. */
public class ReplyTextEvent {
    public final String text;

    public ReplyTextEvent(String text) {
        this.text = text;
    }
}
