/*
 * Runs BannerPresenter over a navigator that records each call as text and a content source that
 * counts its loads. One list then shows the order of navigation across all three presenters.
 */
package app.banner;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class BannerPresenterTest {
    private final List<String> opened = new ArrayList<>();
    private int loads;

    private final BannerNavigator navigator = new BannerNavigator() {
        public void navigateBack() { opened.add("back"); }
        public void openLink(String link) { opened.add("link " + link); }
        public void openDetails() { opened.add("details"); }
        public void openFallback() { opened.add("fallback"); }
    };

    private BannerPresenter presenter(BannerContent content) {
        // The source lambda increments loads before it returns the content, so the count shows how
        // often content is fetched.
        return new BannerPresenter(navigator, () -> { loads++; return content; });
    }

    @Test
    public void bannerShowsOnlyForPositiveStatusWithSummary() {
        BannerPresenter shown = presenter(new BannerContent(1, "Service ends", "https://example.org/end"));
        shown.start();
        shown.showDetails();
        // One load for start plus showDetails means the content is fetched once and reused.
        assertEquals(1, loads);

        presenter(new BannerContent(1, "", "x")).start();
        presenter(new BannerContent()).start();
        // The empty summary and the default content each open the fallback.
        assertEquals(List.of("details", "link https://example.org/end", "fallback", "fallback"), opened);
    }
}
