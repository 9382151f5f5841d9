package com.quatato;

/**
 * Given to a MiniNotificationView by the code that shows it, to hear about that notification.
 */
public interface NotificationListener {
}
