/*
 * Stand-in for com.helpshift.conversation.domainmodel.ConversationSetupDM of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.domainmodel;

import java.lang.ref.WeakReference;

/** Tracks the user set-up before a conversation: state b(), the two set-up steps, listener d_4. */
public class ConversationSetupDM {
    public enum ConversationSetupState { NOT_STARTED, IN_PROGRESS, FAILED, COMPLETED }

    /** One set-up step that tells its listener when done. */
    public static class Step {
        public WeakReference<?> listenerReference;
    }

    public final Step a_5 = new Step();
    public final Step b = new Step();
    public Object d_4;
    public ConversationSetupState state = ConversationSetupState.NOT_STARTED;

    public ConversationSetupState b() {
        return state;
    }
}
