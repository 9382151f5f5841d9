/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.AttachmentMessageDM of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

import java.io.File;

/** Common part of the attachment messages: file name u, size, address v, local path t. */
public abstract class AttachmentMessageDM extends MessageDM {
    public String u;
    public String v;
    public String t;
    public String y;
    public int size;

    public AttachmentMessageDM(String body, String createdAt, long createdAtMillis, Author author, boolean fromSupport,
            MessageType type) {
        super(null, null, createdAtMillis, author, fromSupport, type);
        this.e = body;
        this.q = createdAt;
    }

    public AttachmentMessageDM(AttachmentMessageDM source) {
        super(source);
        u = source.u;
        v = source.v;
        t = source.t;
        y = source.y;
        size = source.size;
    }

    /** The size as text. */
    public String q() {
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            return (size / 1024) + " KB";
        }
        return String.format(java.util.Locale.US, "%.1f MB", size / (1024f * 1024f));
    }

    /** The local file path, or null while not downloaded. */
    public String s() {
        return t != null && new File(t).exists() ? t : null;
    }

    /** Whether the file is an image that can be shown inline. */
    public boolean p() {
        return y != null && y.startsWith("image/");
    }
}
