/*
 * Callback that hands a BannerNavigator to whatever reacts to a banner action.
 */
package app.banner;

public interface BannerListener {
    void onAction(BannerNavigator bannerNavigator);
}
