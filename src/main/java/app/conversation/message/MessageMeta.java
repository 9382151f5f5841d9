package app.conversation.message;

/**
 * Grouping state of one conversation row: whether the footer (date and avatar) shows, and whether
 * the bubble is drawn as a continuation of the previous one.
 */
public class MessageMeta {
    public boolean showAvatar;
    public boolean compact;

    public MessageMeta(boolean showAvatar, boolean compact) {
        this.showAvatar = showAvatar;
        this.compact = compact;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MessageMeta)) {
            return false;
        }
        MessageMeta other = (MessageMeta) o;
        return showAvatar == other.showAvatar && compact == other.compact;
    }

    @Override
    public int hashCode() {
        return (showAvatar ? 2 : 0) + (compact ? 1 : 0);
    }
}
