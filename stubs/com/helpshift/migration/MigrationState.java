/*
 * Stand-in for com.helpshift.migration.MigrationState of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.migration;

public enum MigrationState {
    NOT_STARTED, IN_PROGRESS, COMPLETED, FAILED;
}
