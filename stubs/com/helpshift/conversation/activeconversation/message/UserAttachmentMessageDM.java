/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.UserAttachmentMessageDM of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

/** A file sent by the user. */
public class UserAttachmentMessageDM extends AttachmentMessageDM {
    public enum UserGenericAttachmentState {
        SENDING, SENT, UNSENT_RETRYABLE, UNSENT_NOT_RETRYABLE, DOWNLOAD_NOT_STARTED, DOWNLOADING
    }

    public UserGenericAttachmentState B = UserGenericAttachmentState.SENDING;
    public int C;
    /** The file type is not supported. */
    public boolean A;

    public UserAttachmentMessageDM(String body, String createdAt, long createdAtMillis, Author author) {
        super(body, createdAt, createdAtMillis, author, false, MessageType.SCREENSHOT);
    }

    public UserAttachmentMessageDM(UserAttachmentMessageDM source) {
        super(source);
        B = source.B;
        C = source.C;
    }

    /** The download progress as text. */
    public String t() {
        return C + "%";
    }

    public void u(UserGenericAttachmentState state) {
        B = state;
    }

    @Override
    public MessageDM b_5() {
        return new UserAttachmentMessageDM(this);
    }
}
