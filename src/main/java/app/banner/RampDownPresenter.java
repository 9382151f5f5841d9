/*
 * Presenter for the ramp-down screen that answers the continue callback by navigating back through
 * its RampDownNavigator.
 */
package app.banner;

public class RampDownPresenter implements RampDownListener {
    public final RampDownNavigator navigator;
    public final BannerConfigSource source;

    public RampDownPresenter(RampDownNavigator navigator, BannerConfigSource source) {
        this.navigator = navigator;
        this.source = source;
    }

    @Override
    public void onContinue() {
        this.navigator.navigateBack();
    }

    @Override
    public void onLink(String url) {}
}
