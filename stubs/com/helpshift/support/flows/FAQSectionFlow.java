/*
 * Stand-in for com.helpshift.support.flows.FAQSectionFlow of the Helpshift Android SDK, which is
 * not served. Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.flows;

import com.helpshift.support.ApiConfig;

/** A form entry that opens one FAQ section. */
public class FAQSectionFlow implements Flow {
    public final String label;
    public final String sectionPublishId;
    public final ApiConfig config;

    public FAQSectionFlow(String label, String sectionPublishId, ApiConfig config) {
        this.label = label;
        this.sectionPublishId = sectionPublishId;
        this.config = config;
    }

    @Override
    public int getLabelResId() {
        return 0;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /** Records the section as the screen shown; the stand-in has no FAQ screens. */
    @Override
    public void performAction() {
        com.helpshift.support.Support.show(new com.helpshift.support.Support.Screen(
                com.helpshift.support.Support.Screen.FAQ_SECTION, label, sectionPublishId, config, null));
    }
}
