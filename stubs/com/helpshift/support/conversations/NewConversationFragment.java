/*
 * Stand-in for com.helpshift.support.conversations.NewConversationFragment of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.conversations;

public class NewConversationFragment {
}
