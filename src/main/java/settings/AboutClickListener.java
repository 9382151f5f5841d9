/*
 * Handles clicks on the About screen by opening a bundled HTML asset in HtmlAssetActivity. Type 0
 * opens the terms page; any other value opens the licences page.
 */
package settings;

import android.view.View;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.settings.AboutFragment;
import de.zalnolor.incontrol.application.settings.HtmlAssetActivity;

/**
 * Listens for click event on AboutFragment
 */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final int type;

    public AboutClickListener(final AboutFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HtmlAssetActivity.launch(fragment.getActivity(), R.string.terms_title, "terms.html");
                break;
            // Every type other than 0 lands here, not just 1.
            default:
                HtmlAssetActivity.launch(fragment.getActivity(), R.string.licenses_title, "licenses.html");
                break;
        }
    }
}
