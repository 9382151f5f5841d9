/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.h_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

/** Follows the download of a user attachment and keeps its state on the message. */
public class h_2 {
    public final UserAttachmentMessageDM message;

    public h_2(UserAttachmentMessageDM message) {
        this.message = message;
    }

    /** The download failed: the attachment can be downloaded again. */
    public void onFailure() {
        message.u(UserAttachmentMessageDM.UserGenericAttachmentState.DOWNLOAD_NOT_STARTED);
    }
}
