/*
 * Receives three strings; DelayedActionScheduler passes title, call to action, then text.
 */
package nba.meterreading;

public interface ValuesCallback {
    void onValues(String str, String str2, String str3);
}
