/*
 * Reacts to a link tap in linkable text on the friend registration screen, with mode choosing the
 * target. Mode 0 opens the bundled terms page. Any other mode opens the primary document from the
 * activity's share launcher with a PDF chooser label, and shows a toast when no app can open it.
 */
package app.login.actions;

import android.widget.Toast;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.RegisterFriendActivity;
import de.zalnolor.incontrol.application.settings.HtmlAssetActivity;
import de.zalnolor.incontrol.common.LinkableTextView;

public final class RegisterFriendLinkListener implements LinkableTextView.OnLinkClickListener {

    public final int mode;
    public final RegisterFriendActivity activity;

    public RegisterFriendLinkListener(RegisterFriendActivity friendActivity, int mode) {
        this.mode = mode;
        this.activity = friendActivity;
    }

    @Override
    public final void onClick() {
        RegisterFriendActivity activity;
        String s;
        // Every mode other than 0 takes the document branch.
        switch (mode) {
            case 0:
                 activity = this.activity;
                 final int defaultValue = RegisterFriendActivity.DEFAULT_VALUE;
                HtmlAssetActivity.launch(activity, R.string.terms_title, "terms.html");
                break;
            default:
                activity = this.activity;
                final int defaultValue2 = RegisterFriendActivity.DEFAULT_VALUE;
                s = activity.getString(R.string.uri_laucher_chooser_pdf);
                // openDocument returns false when no app can open the document, which leads to the
                // toast.
                if (!activity.shareLauncher.openDocument(activity.shareLauncher.getPrimaryUri(),
                        s)) {
                    Toast.makeText(activity, R.string.uri_laucher_no_suitable_app, Toast.LENGTH_LONG).show();
                }
                break;
        }
        return;
    }
}
