/*
 * Presenter that loads banner content from its source once and turns it into navigation: start()
 * picks details or fallback, and showDetails() opens the detail string as a link.
 */
package app.banner;

import android.text.Html;
import android.text.Spanned;

public class BannerPresenter implements BannerView {
    public BannerContent cachedContent;
    public BannerNavigator navigator;
    public final BannerConfigSource source;

    public BannerPresenter(BannerNavigator navigator, BannerConfigSource source) {
        this.navigator = navigator;
        this.source = source;
    }

    /**
     * Loads lazily on first use and reuses that object afterwards, so later changes in the source
     * are not seen by this presenter.
     */
    public final BannerContent getContent() {
        if (this.cachedContent == null) {
            this.cachedContent = this.source.loadConfig();
        }
        return this.cachedContent;
    }

    @Override
    public CharSequence getMessage() {
        String message = (String) this.getContent().summary;
        if (message != null) {
            Spanned htmlMessage = Html.fromHtml(message);
            // Falls back to the raw summary when Html.fromHtml yields null.
            return htmlMessage == null ? message : htmlMessage;
        }
        return null;
    }

    @Override
    public void onDismiss() {
        this.navigator.navigateBack();
    }

    @Override
    public void showDetails() {
        this.navigator.openLink((String) this.getContent().detail);
    }

    @Override
    public void start() {
        // A non-positive status means no banner; the default content from RemoteBannerSource has
        // status -1 and ends up here.
        if (this.getContent().status <= 0) {
            this.navigator.openFallback();
            return;
        }
        String message = (String) this.getContent().summary;
        if (message == null || message.isEmpty()) {
            this.navigator.openFallback();
            return;
        }
        this.navigator.openDetails();
    }
}
