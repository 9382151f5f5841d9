package t7;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * What a conversation message reads from the running chat: the avatar and attachment settings (f)
 * and the locale (n).
 */
public class ConversationSession {
    public final Settings f = new Settings();
    public final LocaleSource n = new LocaleSource();

    /** Chat settings: whether agent (n) and bot (o) avatars show, the attachment types (k). */
    public static class Settings {
        public boolean showAgentAvatar;
        public boolean showBotAvatar;
        public List<String> attachmentTypes = Arrays.asList("image/*");
        /** Settings by name, such as "reviewUrl". */
        public final Map<String, String> values = new HashMap<>();
        /** Set once the user was sent to the review page. */
        public boolean reviewRequested;

        public boolean n() {
            return showAgentAvatar;
        }

        public boolean o() {
            return showBotAvatar;
        }

        public List<String> k() {
            return attachmentTypes;
        }

        /** The setting of this name, "" when it is not set. */
        public String j(String key) {
            String value = values.get(key);
            return value != null ? value : "";
        }

        public void q(boolean reviewRequested) {
            this.reviewRequested = reviewRequested;
        }
    }

    /** The locale the chat is shown in. */
    public static class LocaleSource {
        public Locale locale;

        public Locale v() {
            return locale != null ? locale : Locale.getDefault();
        }
    }
}
