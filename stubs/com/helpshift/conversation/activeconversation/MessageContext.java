/*
 * Stand-in for com.helpshift.conversation.activeconversation.MessageContext of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * What a message needs from the running SDK: the avatar and attachment settings (f) and the
 * locale (n). The stand-in has one fixed setting.
 */
public class MessageContext {
    public static final MessageContext DEFAULT = new MessageContext();

    public final Settings f = new Settings();
    public final LocaleSource n = new LocaleSource();

    public static class Settings {
        public boolean showAgentAvatar;
        public boolean showBotAvatar;
        public List<String> attachmentTypes = Arrays.asList("image/*");

        public boolean n() {
            return showAgentAvatar;
        }

        public boolean o() {
            return showBotAvatar;
        }

        public List<String> k() {
            return attachmentTypes;
        }
    }

    public static class LocaleSource {
        public Locale v() {
            return Locale.getDefault();
        }
    }
}
