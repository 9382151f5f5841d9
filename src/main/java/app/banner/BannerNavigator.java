/*
 * Navigation targets the banner presenters drive: back, a link given as a string, details, or
 * fallback.
 */
package app.banner;

public interface BannerNavigator {
    void navigateBack();

    void openLink(String str);

    void openDetails();

    void openFallback();
}
