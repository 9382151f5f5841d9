/*
 * Ramp-down screen callbacks, implemented by RampDownPresenter: continue, or open a link.
 */
package app.banner;

public interface RampDownListener {
    void onContinue();

    void onLink(String str);
}
