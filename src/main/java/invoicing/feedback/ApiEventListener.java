package invoicing.feedback;

/**
 * Receives the notifications that a finished invoicing-state load produces. The app's one listener is
 * EventsBroadcastReceiver, which InvoicingNotificationHandler casts it back to.
 */
public interface ApiEventListener {
}
