/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.AdminAttachmentMessageDM of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

/** A file sent by support. */
public class AdminAttachmentMessageDM extends AttachmentMessageDM {
    public enum AdminGenericAttachmentState { DOWNLOAD_NOT_STARTED, DOWNLOADING, DOWNLOADED }

    public AdminGenericAttachmentState B = AdminGenericAttachmentState.DOWNLOAD_NOT_STARTED;
    public int progress;

    public AdminAttachmentMessageDM(String body, String createdAt, long createdAtMillis, Author author) {
        super(body, createdAt, createdAtMillis, author, true, MessageType.USER_TEXT);
    }

    public AdminAttachmentMessageDM(AdminAttachmentMessageDM source) {
        super(source);
        B = source.B;
        progress = source.progress;
    }

    /** The download progress as text. */
    public String t() {
        return progress + "%";
    }

    @Override
    public MessageDM b_5() {
        return new AdminAttachmentMessageDM(this);
    }
}
