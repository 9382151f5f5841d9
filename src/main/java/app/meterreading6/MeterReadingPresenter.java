/*
 * Two entry points: load fetches the screen data and refresh reloads it.
 */
package app.meterreading6;

public interface MeterReadingPresenter {
    void load();

    void refresh();
}
