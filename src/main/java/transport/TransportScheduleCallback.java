/*
 * Callback receiving the outcome of scheduling an event, given as an Exception.
 */
package transport;

public interface TransportScheduleCallback {

    void onSchedule(Exception error);
}
