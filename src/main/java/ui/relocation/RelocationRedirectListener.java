/*
 * Click handler on the relocation wizard. It records the redirect in both Firebase and Adjust
 * tracking, then opens the provider's move notification URL with an ACTION_VIEW intent. That hands
 * the URL to whatever app handles the URI.
 */
package ui.relocation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import de.zalnolor.incontrol.application.relocation.RelocationWizardFragment;
import de.zalnolor.incontrol.tracking.KwhappAdjustEvent;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import app.ui.ClickListenerBase;

public class RelocationRedirectListener extends ClickListenerBase {
    public final RelocationWizardFragment fragment;

    public RelocationRedirectListener(RelocationWizardFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onViewClicked(View button) {
        // Both events are sent before the URL is fetched, so they are recorded even if starting
        // the activity fails.
        fragment.tracker.trackFirebaseEvent(KwhappFirebaseEvent.ResidenceChange_yelloRedirection, "");
        fragment.tracker.trackAdjustEvent(KwhappAdjustEvent.ResidenceChange_yelloRedirection);

        String href = fragment.contractsProvider.moveNotificationUrl();
        Intent startIntent = new Intent(Intent.ACTION_VIEW);
        Uri redirectUri = Uri.parse(href);
        startIntent.setData(redirectUri);
        fragment.startActivity(startIntent);
    }
}
