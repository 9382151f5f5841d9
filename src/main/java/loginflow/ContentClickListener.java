package loginflow;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.ClickListenerBase;

import de.zalnolor.incontrol.application.login.BaseLoginActivity;

/**
 * The button of the login screen's API-deprecated banner: opens the app's store page, where the
 * update is.
 */
public class ContentClickListener extends ClickListenerBase {

    public final BaseLoginActivity activity;

    public ContentClickListener(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
