/*
 * Stand-in for com.helpshift.executors.CampaignActionExecutor of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.executors;

/** Runs campaign actions; the stand-in has none to run. */
public class CampaignActionExecutor implements ActionExecutor {
}
