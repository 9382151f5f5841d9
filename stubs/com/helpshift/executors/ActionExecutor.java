/*
 * Stand-in for com.helpshift.executors.ActionExecutor of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.executors;

/** Runs the action of a tapped notification. */
public interface ActionExecutor {
}
