/*
 * Stand-in for com.helpshift.support.FaqTagFilter of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support;

/** Limits FAQ search to FAQs with the given tags. */
public class FaqTagFilter {
    public final String operator;
    public final String[] tags;

    public FaqTagFilter(String operator, String[] tags) {
        this.operator = operator;
        this.tags = tags;
    }
}
