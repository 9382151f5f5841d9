package app.base;

import android.view.View;

import app.clicks.ClickListenerBase;
import app.resources.HelpNavigation;
import de.zalnolor.incontrol.application.MainActivity;

/**
 * Any click opens help with the activity as context; the clicked view is ignored.
 */
public class MainActivityClickListener extends ClickListenerBase {

	public final MainActivity activity;

	public MainActivityClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewClicked(View v) {
		MainActivity instance = this.activity;
		HelpNavigation.openHelp(instance);
	}

}
