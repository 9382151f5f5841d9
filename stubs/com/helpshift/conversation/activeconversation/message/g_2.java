/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.g_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

/** A row the app adds itself (date and system rows); it is never sent. */
public abstract class g_2 extends MessageDM {
    public long timestamp;

    public g_2(String body, String description, long timestamp, MessageType type) {
        super(null, null, timestamp, new Author("system", "", Author.AuthorRole.AGENT), true, type);
        this.e = body;
        this.q = description;
        this.timestamp = timestamp;
    }

    public g_2(g_2 source) {
        super(source);
        this.timestamp = source.timestamp;
    }
}
