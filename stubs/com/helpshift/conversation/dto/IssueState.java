/*
 * Stand-in for com.helpshift.conversation.dto.IssueState of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.dto;

public enum IssueState {
    UNKNOWN, REJECTED, ARCHIVED, COMPLETED_ISSUE_CREATED, RESOLUTION_REQUESTED, RESOLUTION_ACCEPTED, RESOLUTION_REJECTED, RESOLUTION_EXPIRED;
}
