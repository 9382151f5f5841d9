/*
 * Stand-in for com.helpshift.InstallConfig of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift;

/** Options of the SDK install: notifications and the font of its screens. */
public final class InstallConfig {
    public final boolean enableInAppNotification;
    public final int notificationIcon;
    public final int largeNotificationIcon;
    public final String font;
    public final String supportNotificationChannelId;

    private InstallConfig(Builder builder) {
        enableInAppNotification = builder.enableInAppNotification;
        notificationIcon = builder.notificationIcon;
        largeNotificationIcon = builder.largeNotificationIcon;
        font = builder.font;
        supportNotificationChannelId = builder.supportNotificationChannelId;
    }

    public static final class Builder {
        private boolean enableInAppNotification;
        private int notificationIcon;
        private int largeNotificationIcon;
        private String font;
        private String supportNotificationChannelId;

        public Builder setEnableInAppNotification(boolean enable) {
            enableInAppNotification = enable;
            return this;
        }

        public Builder setNotificationIcon(int icon) {
            notificationIcon = icon;
            return this;
        }

        public Builder setLargeNotificationIcon(int icon) {
            largeNotificationIcon = icon;
            return this;
        }

        public Builder setFont(String fontPath) {
            font = fontPath;
            return this;
        }

        public Builder setSupportNotificationChannelId(String channelId) {
            supportNotificationChannelId = channelId;
            return this;
        }

        public InstallConfig build() {
            return new InstallConfig(this);
        }
    }
}
