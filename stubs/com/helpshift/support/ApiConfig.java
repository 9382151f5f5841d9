/*
 * Stand-in for com.helpshift.support.ApiConfig of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support;

/** Options of one support screen: the contact button, the prefilled text and the FAQ tag filter. */
public final class ApiConfig {
    public final Integer enableContactUs;
    public final String conversationPrefillText;
    public final boolean showConversationResolutionQuestion;
    public final FaqTagFilter withTagsMatching;

    private ApiConfig(Builder builder) {
        enableContactUs = builder.enableContactUs;
        conversationPrefillText = builder.conversationPrefillText;
        showConversationResolutionQuestion = builder.showConversationResolutionQuestion;
        withTagsMatching = builder.withTagsMatching;
    }

    public static final class Builder {
        private Integer enableContactUs;
        private String conversationPrefillText;
        private boolean showConversationResolutionQuestion;
        private FaqTagFilter withTagsMatching;

        public Builder setEnableContactUs(Integer enableContactUs) {
            this.enableContactUs = enableContactUs;
            return this;
        }

        public Builder setConversationPrefillText(String text) {
            conversationPrefillText = text;
            return this;
        }

        public Builder setShowConversationResolutionQuestion(boolean show) {
            showConversationResolutionQuestion = show;
            return this;
        }

        public Builder setWithTagsMatching(FaqTagFilter filter) {
            withTagsMatching = filter;
            return this;
        }

        public ApiConfig build() {
            return new ApiConfig(this);
        }
    }
}
