package app.base;

import android.view.View;

import app.ui.ClickListenerBase;
import app.notifications.NotificationSettingsLauncher;
import de.zalnolor.incontrol.application.MainActivity;

/**
 * Any click opens the app's notification settings with the activity as context; the clicked view
 * is ignored.
 */
public class MainActivityClickListener extends ClickListenerBase {

	public final MainActivity activity;

	public MainActivityClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewClicked(View v) {
		MainActivity instance = this.activity;
		NotificationSettingsLauncher.open(instance);
	}

}
