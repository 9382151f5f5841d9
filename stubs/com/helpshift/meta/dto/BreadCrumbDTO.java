/*
 * Stand-in for com.helpshift.meta.dto.BreadCrumbDTO of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.meta.dto;

/** One recorded breadcrumb and its time. */
public class BreadCrumbDTO {
    public final String action;
    public final String dateTime;

    public BreadCrumbDTO(String action, String dateTime) {
        this.action = action;
        this.dateTime = dateTime;
    }
}
