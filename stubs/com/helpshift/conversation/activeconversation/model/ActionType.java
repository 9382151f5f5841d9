/*
 * Stand-in for com.helpshift.conversation.activeconversation.model.ActionType of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.model;

/** Actions that an action card can carry. */
public enum ActionType {
}
