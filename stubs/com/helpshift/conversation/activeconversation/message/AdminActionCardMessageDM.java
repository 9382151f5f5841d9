/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.AdminActionCardMessageDM of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

/** A card from support that carries an action. */
public class AdminActionCardMessageDM extends MessageDM {
    public AdminActionCardMessageDM(String body, String createdAt, long createdAtMillis, Author author) {
        super(null, null, createdAtMillis, author, true, MessageType.USER_TEXT);
        this.e = body;
        this.q = createdAt;
    }

    public AdminActionCardMessageDM(AdminActionCardMessageDM source) {
        super(source);
    }

    @Override
    public MessageDM b_5() {
        return new AdminActionCardMessageDM(this);
    }
}
