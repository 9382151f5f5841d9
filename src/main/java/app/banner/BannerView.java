/*
 * Operations BannerPresenter exposes: start routing, message text, details link and dismissal.
 */
package app.banner;

public interface BannerView {
    void onDismiss();

    CharSequence getMessage();

    void showDetails();

    void start();
}
