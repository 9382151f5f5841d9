/*
 * Click listener that calls openPlayStore on the MainActivity given at construction and ignores
 * the clicked view.
 */
package app.base;

import android.view.View;

import de.zalnolor.incontrol.application.MainActivity;

import app.ui.ClickListenerBase;

public class OpenPlayStoreClick extends ClickListenerBase {

    public final MainActivity activity;

    public OpenPlayStoreClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(View view) {
        activity.openPlayStore();
    }

}
