/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.MessageDM of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

import app.conversation.message.MessageMeta;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;

import t7.ConversationSession;
import x7.ChecksumProvider;

/**
 * One row of a conversation; its observers are told when it changes. Field names are the ones the
 * project's code reads: e body, q creation time as text, r creation time in ms, f author, b type,
 * a_5 written by the support side, n redacted, g conversation id, h local id, c grouping state.
 */
public abstract class MessageDM extends Observable {
    public enum AvatarImageDownloadState {
        AVATAR_IMAGE_NOT_PRESENT, AVATAR_IMAGE_DOWNLOADING, AVATAR_IMAGE_DOWNLOADED, AVATAR_IMAGE_DOWNLOAD_FAILED
    }

    public String d_4;
    public String identifier;
    public String serverId;
    public String e;
    public String q;
    public long r;
    public Author f;
    public MessageType b;
    public boolean a_5;
    public boolean n;
    public Long g;
    public Long h;
    public MessageMeta c = new MessageMeta(true, false);
    public AvatarImageDownloadState s = AvatarImageDownloadState.AVATAR_IMAGE_NOT_PRESENT;
    public ConversationSession o = new ConversationSession();
    public ChecksumProvider p;
    /** Set once the user has seen the message. */
    public boolean seen;

    public MessageDM(String identifier, String serverId, long createdAt, Author author, boolean fromSupport,
            MessageType type) {
        this.identifier = identifier;
        this.serverId = serverId;
        this.r = createdAt;
        this.q = String.valueOf(createdAt);
        this.f = author;
        this.a_5 = fromSupport;
        this.b = type;
    }

    public MessageDM(MessageDM source) {
        d_4 = source.d_4;
        identifier = source.identifier;
        serverId = source.serverId;
        e = source.e;
        q = source.q;
        r = source.r;
        f = source.f;
        b = source.b;
        a_5 = source.a_5;
        n = source.n;
        g = source.g;
        h = source.h;
        c = source.c;
        s = source.s;
        o = source.o;
        p = source.p;
    }

    /** Attaches the message to the running chat. */
    public void o(ConversationSession session, ChecksumProvider provider) {
        this.o = session;
        this.p = provider;
    }

    /** A copy of this message. */
    public abstract MessageDM b_5();

    public Object a() {
        return b_5();
    }

    /** Takes over the server side values of a newer copy of this message. */
    public void k(MessageDM message) {
        e = message.e;
        q = message.q;
        r = message.r;
        n = message.n;
        if (message.serverId != null) {
            serverId = message.serverId;
        }
    }

    /** Whether the message is shown in the list. */
    public boolean j() {
        return true;
    }

    /** Whether an avatar is shown next to the message. */
    public boolean p() {
        return a_5 && f != null && f.c != Author.AuthorRole.LOCAL_USER;
    }

    /** Name of the author, or null. */
    public String e() {
        return f == null ? null : f.b;
    }

    /** The body as read out. */
    public String c() {
        return e == null ? "" : e;
    }

    /** Default avatar address of the author, or null. */
    public String d() {
        return f == null ? null : f.d;
    }

    /** The creation time as shown under the message. */
    public String i() {
        return new SimpleDateFormat("HH:mm", o.n.v()).format(new Date(r));
    }
}
