/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.f_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

/** A request from support to review the app. */
public class f_2 extends MessageDM {
    /** Answered already. */
    public boolean t;
    /** The review button is active. */
    public boolean u = true;

    public f_2(String body, String createdAt, long createdAtMillis, Author author) {
        super(null, null, createdAtMillis, author, true, MessageType.REQUEST_FOR_REOPEN);
        this.e = body;
        this.q = createdAt;
    }

    public f_2(f_2 source) {
        super(source);
        t = source.t;
        u = source.u;
    }

    @Override
    public MessageDM b_5() {
        return new f_2(this);
    }

    /** The user's answer to the request, or null when it is answered already. */
    public a_2 r(session.ConversationSession session, session.ConversationSession platform) {
        return t ? null : new a_2();
    }
}
