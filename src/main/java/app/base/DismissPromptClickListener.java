/*
 * Click handler that saves a false flag for asking about the notification permission and hides the
 * activity's progress view. It assumes the activity's presenter is a MainReceiver.
 */
package app.base;

import android.view.View;

import app.ui.ClickListenerBase;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.data.local.SharedPreference;

public class DismissPromptClickListener extends ClickListenerBase {

	public final MainActivity activity;

	public DismissPromptClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewClicked(View v) {
		MainActivity instance = this.activity;
		MainReceiver mainPresenter = (MainReceiver) instance.presenter;

		mainPresenter.sharedPreference.savePreference(SharedPreference.PREFERENCE_ASK_FOR_NOTIFICATION_PERMISSION, false);
		instance.progressView.setVisibility(View.GONE);
	}

}
