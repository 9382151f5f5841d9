/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.AdminImageAttachmentMessageDM of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

/** An image sent by support, with a thumbnail. */
public class AdminImageAttachmentMessageDM extends AttachmentMessageDM {
    public enum AdminImageAttachmentState {
        DOWNLOAD_NOT_STARTED, THUMBNAIL_DOWNLOADING, THUMBNAIL_DOWNLOADED, IMAGE_DOWNLOADING, IMAGE_DOWNLOADED
    }

    public AdminImageAttachmentState D = AdminImageAttachmentState.DOWNLOAD_NOT_STARTED;
    public String thumbnailPath;
    public int progress;

    public AdminImageAttachmentMessageDM(String body, String createdAt, long createdAtMillis, Author author) {
        super(body, createdAt, createdAtMillis, author, true, MessageType.USER_TEXT);
    }

    public AdminImageAttachmentMessageDM(AdminImageAttachmentMessageDM source) {
        super(source);
        D = source.D;
        thumbnailPath = source.thumbnailPath;
        progress = source.progress;
    }

    /** The thumbnail path. */
    public String t() {
        return thumbnailPath;
    }

    /** The download progress as text. */
    public String v() {
        return progress + "%";
    }

    @Override
    public MessageDM b_5() {
        return new AdminImageAttachmentMessageDM(this);
    }
}
