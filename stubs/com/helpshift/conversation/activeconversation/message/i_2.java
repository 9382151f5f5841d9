/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.i_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

/** A text message written by the user; it is sending until it has been sent. */
public class i_2 extends MessageDM {
    public UserMessageState t = UserMessageState.SENDING;

    public i_2(String body, String createdAt, long createdAtMillis, Author author) {
        this(body, createdAt, createdAtMillis, author, MessageType.USER_TEXT);
    }

    public i_2(String body, String createdAt, long createdAtMillis, Author author, MessageType type) {
        super(null, null, createdAtMillis, author, false, type);
        this.e = body;
        this.q = createdAt;
    }

    public i_2(i_2 source) {
        super(source);
        this.t = source.t;
    }

    @Override
    public MessageDM b_5() {
        return new i_2(this);
    }

    /** A copy of this message. */
    public i_2 q_3() {
        return new i_2(this);
    }

    /** Attaches the message to the device side it is sent from. */
    public void y(x7.ChecksumProvider provider) {
        this.p = provider;
    }
}
