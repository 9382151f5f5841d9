/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.Author of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

/** Who wrote a message: an id, a display name and the role. */
public class Author {
    public enum AuthorRole { LOCAL_USER, AGENT, BOT }

    public final String a;
    public final String b;
    public final AuthorRole c;
    public String d;

    public Author(String id, String name, AuthorRole role) {
        this.a = id;
        this.b = name;
        this.c = role;
    }
}
